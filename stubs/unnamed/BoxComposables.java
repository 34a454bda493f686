// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box; see fz).
package unnamed;

public final class BoxComposables {
    private BoxComposables() {
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static void emptyBox(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    /** The box measure policy under its library name (fz.d caches the common ones). */
    public static MeasurePolicyHolder maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content (BoxKt.Box). */
    public static void Box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }
}
