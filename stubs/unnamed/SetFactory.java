// Stands for kotlin.collections.SetsKt.
package unnamed;

import java.util.Set;

public final class SetFactory {
    private SetFactory() {}

    public static <T> Set<T> of(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static java.util.Set<Integer> of(int... elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
