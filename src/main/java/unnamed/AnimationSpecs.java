/*
 * Static helpers that build animation configurations from a bit mask: each set bit replaces the
 * matching argument with a fixed default before the constructor runs. A null check hands off to
 * Failures.reportNull.
 */
package unnamed;

public abstract class AnimationSpecs {

    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        Failures.reportNull(message);
    }

    /**
     * Bit 1 forces duration 1.0, bit 2 forces delay 1500.0 and bit 4 clears the adapter, so bits 6
     * gives SpringConfig(duration, 1500.0, null).
     */
    public static SpringConfig createTween(float durationMillis, float delayMillis, Object adapter, int bits) {
        if ((bits & 1) != 0) durationMillis = 1.0f;
        if ((bits & 2) != 0) delayMillis = 1500.0f;
        if ((bits & 4) != 0) adapter = null;
        return new SpringConfig(durationMillis, delayMillis, adapter);
    }

    /**
     * Bits 1, 2 and 4 default to 300, 0 and EasingCurves.STANDARD, and bits 0 keeps every argument
     * as passed.
     */
    public static TimedConfig createRepeatable(int durationMillis, int delayMillis, EasingCurve easing, int bits) {
        if ((bits & 1) != 0) durationMillis = 300;
        if ((bits & 2) != 0) delayMillis = 0;
        if ((bits & 4) != 0) {
            easing = EasingCurves.STANDARD;
        }
        return new TimedConfig(durationMillis, delayMillis, easing);
    }

    /**
     * Only bit 2 is tested, so the first argument always passes through unchanged.
     */
    public static LoopConfig createSpring(TimedAnimation dampingRatio, RepeatBehavior stiffness, int bits) {
        if ((bits & 2) != 0) {
            stiffness = RepeatBehavior.Restart;
        }
        return new LoopConfig(dampingRatio, stiffness);
    }
}
