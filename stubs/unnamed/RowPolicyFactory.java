// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy; see p04).
package unnamed;

public final class RowPolicyFactory {
    private RowPolicyFactory() {
    }

    public static MeasurePolicyHolder rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy under the name the bank input calls it by. */
    public static MeasurePolicyHolder of(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy under the time picker's name. */
    public static MeasurePolicyHolder rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
