// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy, remembered per arrangement and alignment;
// see p04).
package unnamed;

public final class CompositionPairs {
    private CompositionPairs() {
    }

    public static MeasurePolicyHolder rememberPair(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }
}
