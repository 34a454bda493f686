// Stands for Collections.unmodifiableMap over a copy, as FieldDescriptor.Builder.build makes it.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    @SuppressWarnings("unchecked")
    public static Map<Class<?>, Object> immutable(Map<?, ?> map) {
        return Collections.unmodifiableMap(new HashMap<>((Map<Class<?>, Object>) map));
    }
}
