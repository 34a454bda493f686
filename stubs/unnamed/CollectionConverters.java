// Stands for kotlin.collections.CollectionsKt (toSet).
package unnamed;

import java.util.Set;

public final class CollectionConverters {
    private CollectionConverters() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }
}
