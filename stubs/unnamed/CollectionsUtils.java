// Stands for kotlin.collections.CollectionsKt (lastOrNull, sortedWith) under one more name.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
