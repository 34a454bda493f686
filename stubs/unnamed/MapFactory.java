// Stands for kotlin.collections.MapsKt (mapOf, fromPairs and of are all mapOf(vararg Pair)).
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map mapOf(ErrorCode... pairs) {
        Pair[] made = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            made[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(made);
    }

    public static Map fromPairs(NamedValue[] pairs) {
        Pair[] made = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            made[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(made);
    }

    public static Map of(KeyValue[] pairs) {
        Pair[] made = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            made[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(made);
    }
}
