// Stands for androidx.camera.core.impl.MutableOptionsBundle: option values by option.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigBundle {
    /**
     * Keys match by instance here, whereas CameraX's bundle compares option ids.
     */
    public final Map<ConfigOption, Object> options = new LinkedHashMap<>();

    public static ConfigBundle create() {
        return new ConfigBundle();
    }

    public Object retrieveOption(ConfigOption option, Object fallback) {
        return options.containsKey(option) ? options.get(option) : fallback;
    }

    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
