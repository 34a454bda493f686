// Stands for androidx.compose.animation.core.EasingKt's easings (one more name).
package unnamed;

public final class EasingCurve {
    /** LinearEasing. */
    public static final androidx.compose.animation.core.Easing linear = androidx.compose.animation.core.EasingKt.getLinearEasing();

    private EasingCurve() {
    }

    /** The scan line's easing: FastOutSlowInEasing. */
    public static final androidx.compose.animation.core.Easing SCAN_EASING = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
}
