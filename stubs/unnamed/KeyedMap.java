// Stands for androidx.collection.MutableScatterMap (a final Kotlin class, so this keeps its own map).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyedMap {
    private final Map<Object, Object> map = new HashMap<>();

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
