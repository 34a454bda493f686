// Stands for kotlin.ranges.IntProgression.
package unnamed;

public final class IntProgression implements Iterable<Integer> {
    private final kotlin.ranges.IntProgression progression;

    IntProgression(kotlin.ranges.IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public ProgressionIterator iterator() {
        return new ProgressionIterator(progression.iterator());
    }
}
