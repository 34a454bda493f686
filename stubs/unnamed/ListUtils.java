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

    public static <T> List<T> sortedWith(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> java.util.Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** dropLast(list, n), with the count first as R8 left it. */
    public static <T> List<T> dropLast(int n, List<? extends T> items) {
        return CollectionsKt.dropLast(items, n);
    }

    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** CollectionsKt.createListBuilder, under StringList. */
    public static StringList mutableListOf() {
        return new StringList(CollectionsKt.createListBuilder());
    }

    /** CollectionsKt.build of a list builder: the built list, read only. */
    public static StringList toReadOnly(StringList builder) {
        return new StringList(CollectionsKt.build(builder.real));
    }

    /** getOrNull(index) on a list. */
    public static <T> T getOrNull(int index, java.util.List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
