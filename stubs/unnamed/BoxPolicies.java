// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy; see fz) under one more name.
package unnamed;


public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicyHolder boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyHolder rememberBox(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }
}
