// Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static int sizeOf(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
