// Stands for com.google.firebase.heartbeatinfo.HeartBeatInfoStorage (Firebase is not served here):
// sets of stored dates per user agent, a running count and the last stored date.
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PrefSetStore {
    public static final PrefKey countKey = new PrefKey("fire-count");
    public static final PrefKey lastKey = new PrefKey("last-used-date");

    private PrefSetStore() {
    }

    /** The key whose set holds value, or null. */
    public static PrefKey findKey(MutablePrefs prefs, String value) {
        for (Map.Entry<PrefKey, Object> entry : ((Map<PrefKey, Object>) prefs.asMap()).entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes value out of the set that holds it, dropping the key when the set empties. */
    public static void removeValue(MutablePrefs prefs, String value) {
        PrefKey key = findKey(prefs, value);
        if (key == null) {
            return;
        }
        Set<Object> values = new HashSet<>((Set<?>) prefs.get(key));
        values.remove(value);
        if (values.isEmpty()) {
            prefs.remove(key);
        } else {
            prefs.set(key, values);
        }
    }
}
