// Stands for kotlin.collections.ArraysKt (filterNotNull, whose list is an ArrayList).
package unnamed;

import java.util.ArrayList;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        return (ArrayList<T>) kotlin.collections.ArraysKt.filterNotNull(array);
    }
}
