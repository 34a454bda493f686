// Stands for androidx.compose.runtime.collection.ScopeMap (internal): a map from a value to the
// scopes that read it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScopeMap {
    public final Map<Object, Object> map = new HashMap<>();

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    public void remove(Object key) {
        map.remove(key);
    }
}
