// Stands for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy; see jk0). The first commit's
// src/main/java/unnamed/CompositionPairs.java is a decompiled copy of the library's; the build hands on to the library's.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class CompositionPairs {
    private CompositionPairs() {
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
