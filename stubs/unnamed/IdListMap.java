// Stands for androidx.collection's MutableIntObjectMap (the node lists by semantics id), holding the library's map.
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class IdListMap {
    private final MutableIntObjectMap<Object> real = new MutableIntObjectMap<>();

    public void put(int key, Object value) {
        real.set(key, value);
    }

    public Object get(int key) {
        return real.get(key);
    }
}
