// Stands for androidx.collection's ContainerHelpers.binarySearch (over the first size hashes).
package unnamed;

public final class ContainerSearch {
    private ContainerSearch() {
    }

    public static int binarySearch(int size, int value, int[] array) {
        return androidx.collection.internal.ContainerHelpersKt.binarySearch(array, size, value);
    }
}
