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
}
