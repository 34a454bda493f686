// Stands for kotlin.collections.CollectionsKt (firstOrNull, first).
package unnamed;

import java.util.List;

public final class CollectionQueries {
    private CollectionQueries() {
    }

    public static Object elementOrNull(List<?> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object requireElement(List<?> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
