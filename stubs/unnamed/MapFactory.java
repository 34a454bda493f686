// Stands for kotlin.collections.MapsKt.
package unnamed;

import java.util.Map;

public final class MapFactory {
    private MapFactory() {}

    /** Takes ErrorCode or KeyValue pairs, as the renamed callers build them. */
    public static <K, V> Map<K, V> mapOf(Object... pairs) {
        return kotlin.collections.MapsKt.mapOf(toPairs(pairs));
    }

    /**
     * Unlike Kotlin's toMap, which takes only Pair items, this one also turns ErrorCode and
     * KeyValue items into pairs, by way of mapOf.
     */
    public static <K, V> Map<K, V> toMap(Iterable<?> pairs) {
        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
        for (Object pair : pairs) list.add(pair);
        return mapOf(list.toArray());
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        return kotlin.collections.MapsKt.plus(map, other);
    }

    @SuppressWarnings("unchecked")
    private static <K, V> kotlin.Pair<K, V>[] toPairs(Object[] pairs) {
        kotlin.Pair<K, V>[] out = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            Object p = pairs[i];
            out[i] = (kotlin.Pair<K, V>) (p instanceof ErrorCode ? ((ErrorCode) p).toPair()
                    : p instanceof KeyValue ? ((KeyValue) p).toPair() : p);
        }
        return out;
    }

    public static Map fromPairs(NamedValue[] pairs) {
        Object[] made = new Object[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            made[i] = pairs[i].toPair();
        }
        return mapOf(made);
    }

    public static Map of(KeyValue[] pairs) {
        return mapOf((Object[]) pairs);
    }

    public static <K, V> java.util.LinkedHashMap<K, V> linkedMapOf(Object... pairs) {
        return kotlin.collections.MapsKt.linkedMapOf(MapFactory.<K, V>toPairs(pairs));
    }

    public static <K, V> Map<K, V> toMap(Object[] pairs) {
        return mapOf(pairs);
    }

    public static <K, V> V lookup(Map<K, V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static <K, V> Map<K, V> fromPairs(ErrorCode... pairs) {
        kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = pairs[i].toPair();
        return kotlin.collections.MapsKt.mapOf(converted);
    }

    public static Map of(Object... pairs) {
        return mapOf(pairs);
    }

    /** map + (first to second), the pair under its renamed type. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, ErrorCode<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.plus(map, new kotlin.Pair<K, V>(pair.first, pair.second));
    }
}
