// Stands for kotlin.collections.CollectionsKt (throwCountOverflow).
package unnamed;

public final class Overflow {
    private Overflow() {}

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
