// Stands for the one-entry HashMap that FieldDescriptor.Builder.withProperty fills (annotation
// type -> annotation).
package unnamed;

import java.util.HashMap;

public final class HashMaps {
    private HashMaps() {
    }

    public static HashMap<Object, Object> of(Object key, Object value) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
