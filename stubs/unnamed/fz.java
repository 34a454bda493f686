// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box).
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class fz {
    private fz() {
    }

    public static MeasurePolicyHolder d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicyHolder(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(ModifierWrapper.unwrap(modifier), composer, changed);
    }
}
