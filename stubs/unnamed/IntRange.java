// Stands for kotlin.ranges.IntRange (start, end inclusive, step).
package unnamed;

public final class IntRange implements Iterable<Integer> {
    private final kotlin.ranges.IntProgression progression;

    public IntRange(int first, int last, int step) {
        this.progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(progression.iterator());
    }
}
