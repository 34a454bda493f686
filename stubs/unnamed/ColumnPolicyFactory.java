// Stands for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy; see jk0).
package unnamed;

public final class ColumnPolicyFactory {
    private ColumnPolicyFactory() {
    }

    public static MeasurePolicyHolder columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }
}
