// Stands for kotlin.ranges.LongRange (constructed as first..last).
package unnamed;

public final class LongRange extends Range {
    public LongRange(long first, long last) {
        super(first, last);
    }
}
