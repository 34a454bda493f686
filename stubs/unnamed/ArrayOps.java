// Stands for kotlin.collections.ArraysKt (indices, copyOfRange).
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static IntRange getIndices(int[] array) {
        return ArraysKt.getIndices(array);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
