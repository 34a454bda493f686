// Stands for kotlin.collections.MapsKt (e = mutableMapOf).
package unnamed;

import java.util.Map;

public final class ew2 {
    private ew2() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> e(se3[] pairs) {
        kotlin.Pair<K, V>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = (kotlin.Pair<K, V>) (kotlin.Pair<?, ?>) pairs[i].toPair();
        return kotlin.collections.MapsKt.mutableMapOf(real);
    }

    /** MapsKt.mapCapacity. */
    public static int f(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** MapsKt.getValue (throws when the key is missing). */
    public static <K, V> V c(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** MapsKt.plus(pair): a new map with the pair added. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> k(Map<? extends K, ? extends V> map, se3 pair) {
        return kotlin.collections.MapsKt.plus(map, (kotlin.Pair<K, V>) (kotlin.Pair<?, ?>) pair.toPair());
    }
}
