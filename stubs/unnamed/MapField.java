// Stands for com.google.protobuf.MapFieldLite and its empty map field.
package unnamed;

import java.util.LinkedHashMap;

public final class MapField extends LinkedHashMap<Object, Object> {
    public static final MapField EMPTY = new MapField();
}
