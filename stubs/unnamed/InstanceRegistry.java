// Stands for webview_flutter_android's PigeonInstanceManager (identifiers of the native objects
// Dart holds).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds instances strongly and never frees them, unlike the library's weak tracking.
 */
public class InstanceRegistry {
    private final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
    }

    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
