// Stands for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy; see jk0) under one more name.
package unnamed;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static MeasurePolicyHolder columnLayout(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }
}
