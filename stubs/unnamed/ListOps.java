// Stands for kotlin.collections.CollectionsKt (take, toList, toSet).
package unnamed;

import java.util.List;
import java.util.Set;

public final class ListOps {
    private ListOps() {}

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> boolean addAll(java.util.Collection<? super T> target, Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.addAll(target, items);
    }

    public static <T> List<T> drop(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.drop(iterable, n);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** Mask 62 leaves everything but the separator to its default. */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionJoiner.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** The first list followed by the second. */
    public static java.util.ArrayList zipLists(java.util.ArrayList first, java.util.ArrayList second) {
        return new java.util.ArrayList<>(kotlin.collections.CollectionsKt.plus((java.util.Collection<?>) first, (Iterable<?>) second));
    }

    /** The list followed by [element]. */
    public static java.util.ArrayList interleave(Object element, java.util.ArrayList list) {
        return new java.util.ArrayList<>(kotlin.collections.CollectionsKt.plus((java.util.Collection<?>) list, element));
    }

    /** The list without value, and value added to the list (minus, plus). */
    public static List<String> without(List<String> list, String value) {
        return kotlin.collections.CollectionsKt.minus(list, value);
    }

    public static List<String> added(String value, List<String> list) {
        return kotlin.collections.CollectionsKt.plus(list, value);
    }
}
