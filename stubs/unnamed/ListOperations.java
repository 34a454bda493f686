// Stands for kotlin.collections.CollectionsKt (plus of two collections).
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListOperations {
    private ListOperations() {
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
