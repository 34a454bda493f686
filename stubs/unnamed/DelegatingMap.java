// Stands for a library's delegating Map (the map it wraps does the work); ArrayMapWrapper wraps an ArrayMap.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class DelegatingMap extends AbstractMap {
    private final Map map;

    public DelegatingMap(Map map) {
        this.map = map;
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }
}
