// Stands for the iterator of kotlin.sequences.GeneratorSequence (a findAll sequence read match by match).
package unnamed;

import java.util.Iterator;

public final class MatchIterator implements Iterator<Object> {
    private final Iterator<?> real;

    public MatchIterator(kotlin.sequences.Sequence<?> sequence) {
        this.real = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
