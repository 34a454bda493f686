// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy; see p04).
package unnamed;


public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicyHolder rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy under the name KeyPersonCard calls it by. */
    public static MeasurePolicyHolder rowLayout(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
