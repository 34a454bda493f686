// Stands for kotlin.collections.EmptySet (the value of emptySet()).
package unnamed;

public final class EmptyCollections {
    public static final java.util.Set<Object> EMPTY = kotlin.collections.SetsKt.emptySet();

    private EmptyCollections() {
    }
}
