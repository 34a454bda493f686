// Stands for kotlin.collections.CollectionsKt / SetsKt (listOfNotNull, setOf over an array).
package unnamed;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> java.util.List<T> listOfNotNull(T[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    public static <T> java.util.Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
