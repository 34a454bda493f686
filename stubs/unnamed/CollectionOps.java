// Stands for kotlin.collections.CollectionsKt (min, max and first of a non-empty list, collectionSizeOrDefault).
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class CollectionOps {
    private CollectionOps() {
    }

    /**
     * Collections.min ranks NaN highest and so skips it; Kotlin's min returns NaN when any value
     * is NaN.
     */
    public static double min(Collection<Double> values) {
        return Collections.min(values);
    }

    public static double max(Collection<Double> values) {
        return Collections.max(values);
    }

    public static <T> T first(java.util.List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** Collection.plus(Iterable): a list of both. */
    public static <T> java.util.List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
