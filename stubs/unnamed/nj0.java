// Stands for kotlin.collections.CollectionsKt (e0 = toSet).
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class nj0 {
    private nj0() {
    }

    public static Set e0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** firstOrNull. */
    public static <T> T B(java.util.List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
