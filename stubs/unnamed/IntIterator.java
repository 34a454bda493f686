// Stands for kotlin.collections.IntIterator.
package unnamed;

import java.util.Iterator;

public final class IntIterator implements Iterator<Integer> {
    private final kotlin.collections.IntIterator iterator;

    IntIterator(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
    }

    public int nextInt() {
        return iterator.nextInt();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Integer next() {
        return iterator.nextInt();
    }
}
