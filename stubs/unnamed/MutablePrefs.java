// Stands for androidx.datastore.preferences.core.MutablePreferences (DataStore is not served here).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePrefs {
    private final Map<PrefKey, Object> values = new LinkedHashMap<>();

    /**
     * A null value is stored; DataStore removes the key instead.
     */
    public void set(PrefKey key, Object value) {
        values.put(key, value);
    }

    public Object get(PrefKey key) {
        return values.get(key);
    }

    public void remove(PrefKey key) {
        values.remove(key);
    }

    public Map asMap() {
        return Collections.unmodifiableMap(values);
    }
}
