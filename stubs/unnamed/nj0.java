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

    /** CollectionsKt.sortedWith. */
    public static java.util.List U(Iterable iterable, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.take. */
    public static java.util.List W(Iterable iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    /** firstOrNull. */
    public static <T> T B(java.util.List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString(separator, prefix, postfix, limit, truncated, transform); mask bits 1-5 leave all but the separator at their defaults. */
    public static String G(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // Mask bits 8 and 16 are never read here, so the limit is always -1 and the truncation
        // mark always "...", as joinToString's own defaults are.
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
