// Stands for kotlin.collections.CollectionsKt (throwIndexOverflow, under its R8 name o).
package unnamed;

public final class CollectionOverflow {
    private CollectionOverflow() {
    }

    public static void o() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
