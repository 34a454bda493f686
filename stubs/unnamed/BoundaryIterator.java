// Stands for Compose ui's word iterator: the boundaries of a java.text.BreakIterator.
package unnamed;

import java.text.BreakIterator;

public final class BoundaryIterator {
    private final BreakIterator iterator;

    public BoundaryIterator(BreakIterator iterator) {
        this.iterator = iterator;
    }

    public int preceding(int offset) {
        return iterator.preceding(offset);
    }

    public int following(int offset) {
        return iterator.following(offset);
    }
}
