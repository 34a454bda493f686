// Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static int sizeOf(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** androidx.compose.ui.geometry.Size's width, from its packed value. */
    public static float width(long packed) {
        return Packed.INSTANCE.first(packed);
    }

    /** androidx.compose.ui.geometry.Size's height, from its packed value. */
    public static float height(long packed) {
        return Packed.INSTANCE.second(packed);
    }

    /** androidx.compose.ui.geometry.Size(width, height), packed. */
    public static long of(float width, float height) {
        return Packed.INSTANCE.pack(width, height);
    }
}
