// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy, under the R8 name a; see p04).
package unnamed;

public final class RowLayouts {
    private RowLayouts() {
    }

    public static MeasurePolicyHolder a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
