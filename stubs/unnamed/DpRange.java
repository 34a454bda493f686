// Stands for kotlin.ranges.RangesKt (coerceAtMost) on boxed Dp values.
package unnamed;

public final class DpRange {
    private DpRange() {
    }

    public static Object atMost(Object value, Object maximum) {
        return ((Dp) value).compareTo((Dp) maximum) > 0 ? maximum : value;
    }
}
