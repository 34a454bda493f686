// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box).
package unnamed;

public final class BoxKt {
    private BoxKt() {
    }

    public static MeasurePolicyHolder d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static void Box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    /** The box measure policy for an alignment (cached for the plain ones). */
    public static MeasurePolicyHolder maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }
}
