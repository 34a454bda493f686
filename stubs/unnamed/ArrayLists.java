// Stands for kotlin.collections.ArraysKt (asList, filterNotNull).
package unnamed;

import java.util.List;

public final class ArrayLists {
    private ArrayLists() {}

    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    public static <T> List<T> filterNotNull(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }

    /** listOfNotNull(*elements). */
    public static <T> List<T> listOfNotNull(T[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }
}
