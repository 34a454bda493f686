// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box; see fz).
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static MeasurePolicyHolder boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyHolder d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    public static void Box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    /** The box measure policy under the name KeyPersonCard calls it by. */
    public static MeasurePolicyHolder boxMeasure(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
