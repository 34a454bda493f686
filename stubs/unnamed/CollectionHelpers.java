// Stands for kotlin.collections.SetsKt (setOf of an array).
package unnamed;

import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
