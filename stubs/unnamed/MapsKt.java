// Stands for kotlin.collections.MapsKt (mapOf, plus).
package unnamed;

import java.util.Map;

public final class MapsKt {
    private MapsKt() {
    }

    /**
     * Unlike Kotlin's generic mapOf, each key is cast to String, so a key of any other type throws
     * ClassCastException.
     */
    public static Map<String, Object> mapOf(Pair... pairs) {
        @SuppressWarnings("unchecked")
        kotlin.Pair<String, Object>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = new kotlin.Pair<>((String) pairs[i].first, pairs[i].second);
        return kotlin.collections.MapsKt.mapOf(real);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> plus(Map<String, ?> map, Map<String, ?> other) {
        return kotlin.collections.MapsKt.plus((Map<String, Object>) map, (Map<String, Object>) other);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> plus(Map<String, ?> map, Pair pair) {
        return kotlin.collections.MapsKt.plus((Map<String, Object>) map, new kotlin.Pair<>((String) pair.first, pair.second));
    }
}
