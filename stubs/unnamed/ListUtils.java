// Stands for kotlin.collections.CollectionsKt (listOf, joinToString, plus).
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionJoiner.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    @SafeVarargs
    public static <T> List<T> ofArray(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static <T> List<T> of(T item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    public static <T> List<T> singletonList(T item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    public static int sizeOf(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static List<String> listOfStrings(String[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    /** kotlin.collections.CollectionsKt.throwIndexOverflow. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** collectionSizeOrDefault(10): the size of a collection, 10 for another iterable. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }

    /** kotlin.collections.CollectionsKt.getLastIndex. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
