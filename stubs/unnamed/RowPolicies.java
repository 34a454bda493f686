// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy; see p04).
package unnamed;


public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicyHolder rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy with the vertical alignment under its renamed type. */
    public static MeasurePolicyHolder rowMeasure(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            VerticalAlignment alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, (androidx.compose.ui.Alignment.Vertical) alignment, composer, changed);
    }
}
