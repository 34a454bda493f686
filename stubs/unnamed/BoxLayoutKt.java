// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy; see fz) under one more name.
package unnamed;

public final class BoxLayoutKt {
    private BoxLayoutKt() {
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }
}
