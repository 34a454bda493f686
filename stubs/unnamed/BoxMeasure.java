// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy; see p04) under one more name.
package unnamed;

public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static MeasurePolicyHolder rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
