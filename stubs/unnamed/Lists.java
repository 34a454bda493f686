// Stands for kotlin.collections.CollectionsKt (listOf).
package unnamed;

import java.util.List;

public final class Lists {
    private Lists() {}

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> single(T element) {
        return java.util.Collections.singletonList(element);
    }
}
