// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box) under one more name.
package unnamed;

public final class BoxHelper {
    private BoxHelper() {
    }

    public static MeasurePolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
