// Stands for kotlin.collections.ArraysKt (filterNotNull, whose list is an ArrayList) and CollectionsKt
// (collectionSizeOrDefault(10), the capacity Kotlin's map gives a new list), and SetsKt (setOf of an array).
package unnamed;

import java.util.ArrayList;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        return (ArrayList<T>) kotlin.collections.ArraysKt.filterNotNull(array);
    }

    public static int collectionSize(Iterable<?> iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : 10;
    }

    /** kotlin.collections.SetsKt.setOf of an array. */
    public static <T> java.util.Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
