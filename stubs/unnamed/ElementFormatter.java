// Stands for kotlin.collections.CollectionsKt (listOf, collectionSizeOrDefault).
package unnamed;

import java.util.List;

public final class ElementFormatter {
    private ElementFormatter() {
    }

    public static <T> List<T> listOf(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        // The default is fixed at 10 here; the Kotlin standard library takes it as an argument.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
