// Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault(10), the capacity Kotlin's map gives a new list).
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int collectionSize(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    public static <T> Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
