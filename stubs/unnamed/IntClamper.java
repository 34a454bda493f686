// Stands for kotlin.ranges.RangesKt (coerceIn, until).
package unnamed;

import kotlin.ranges.RangesKt;

public final class IntClamper {
    private IntClamper() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** first until last, as an iterable progression. */
    public static IntProgression range(int first, int last) {
        return new IntProgression(RangesKt.until(first, last));
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
