// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class BoxMeasurePolicy extends ParamPair {
    BoxMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }

    /** ColumnKt.columnMeasurePolicy (see jk0), under the name the bank input calls it by. */
    public static MeasurePolicyHolder of(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }
}
