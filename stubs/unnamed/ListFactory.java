// Stands for kotlin.collections.CollectionsKt (listOf).
package unnamed;

import java.util.List;

public final class ListFactory {
    private ListFactory() {}

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
