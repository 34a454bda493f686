// Stands for kotlin.sequences.GeneratorSequence (generateSequence(seed, next)).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class LazySequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public LazySequence(byte id, Function1<? super T, ? extends T> next, Function0<? extends T> first) {
        this.sequence = kotlin.sequences.SequencesKt.generateSequence(first, next);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
