// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy; see p04); and, as a type,
// androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class RowPolicy extends PairMeasurePolicy {
    RowPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }

    public static MeasurePolicyHolder rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
