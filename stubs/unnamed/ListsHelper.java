// Stands for kotlin.collections.CollectionsKt (throwIndexOverflow) under one more name.
package unnamed;

public final class ListsHelper {
    private ListsHelper() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
