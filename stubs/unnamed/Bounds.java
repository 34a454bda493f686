// Stands for kotlin.collections.ArraysKt (copyOfRangeToIndexCheck).
package unnamed;

import kotlin.collections.ArraysKt;

public final class Bounds {
    private Bounds() {
    }

    /** Throws IndexOutOfBoundsException when toIndex passes size. */
    public static void checkRangeEnd(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
