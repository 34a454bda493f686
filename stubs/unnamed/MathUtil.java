// Stands for a float clamp helper (kotlin.ranges.RangesKt.coerceIn).
package unnamed;

public final class MathUtil {
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
