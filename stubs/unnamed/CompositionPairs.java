// Stands for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy, remembered per arrangement and alignment;
// see p04).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class CompositionPairs {
    private CompositionPairs() {
    }

    public static MeasurePolicyHolder rememberPair(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p04.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicyHolder rememberPair(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicyHolder columnMeasurePolicy(Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicyHolder columnPolicy(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicyHolder a(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return jk0.a(arrangement, alignment, composer, changed);
    }
}
