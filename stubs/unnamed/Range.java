// Stands for kotlin.ranges.LongRange: its bounds are read as the fields lower and upper.
package unnamed;

public class Range {
    public final long lower;
    public final long upper;

    public Range(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public kotlin.ranges.LongRange toLongRange() {
        return new kotlin.ranges.LongRange(lower, upper);
    }
}
