// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer).
package unnamed;


public final class oj0 {
    private oj0() {
    }

    public static void a(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(ModifierWrapper.unwrap(modifier), composer, 0);
    }

    /** Other callers use this renamed name for CollectionsKt.collectionSizeOrDefault (10 for a non-collection). */
    public static int e(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> java.util.List<T> j(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void o() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.listOf(element). */
    public static <T> java.util.List<T> i(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** CollectionsKt.getLastIndex(list). */
    public static int h(java.util.List<?> list) {
        return list.size() - 1;
    }

    /** CollectionsKt.createListBuilder, under or2. */
    public static or2 f() {
        return new or2(kotlin.collections.CollectionsKt.createListBuilder());
    }

    /** CollectionsKt.build of a list builder (the built list, read only), under or2. */
    public static or2 d(or2 builder) {
        return new or2(kotlin.collections.CollectionsKt.build(builder.real));
    }
}
