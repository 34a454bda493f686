// Stands for kotlin.collections.ArraysKt.sortWith over a range.
package unnamed;

import java.util.Comparator;

public final class ArraySorter {
    private ArraySorter() {
    }

    public static void sortRange(Object[] array, Comparator comparator, int from, int to) {
        kotlin.collections.ArraysKt.sortWith(array, comparator, from, to);
    }
}
