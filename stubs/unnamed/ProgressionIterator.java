// Stands for kotlin.ranges.IntProgressionIterator, whose hasNext the callers read as a field.
package unnamed;

import java.util.Iterator;

import kotlin.collections.IntIterator;

public final class ProgressionIterator implements Iterator<Integer> {
    private final IntIterator iterator;
    /**
     * Writable here, unlike Kotlin's private field; hasNext() returns whatever it holds.
     */
    public boolean hasNext;

    ProgressionIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
