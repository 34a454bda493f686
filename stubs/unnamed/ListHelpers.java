// Stands for kotlin.collections.CollectionsKt (listOf over an array; collectionSizeOrDefault with the default 10).
package unnamed;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> java.util.List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
