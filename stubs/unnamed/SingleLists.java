// Stands for kotlin.collections.CollectionsKt (listOf with one element).
package unnamed;

import java.util.List;

public final class SingleLists {
    private SingleLists() {
    }

    public static <T> List<T> of(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
