// Stands for the inlined `prefs[key] ?: default` of DataStore's Preferences.get.
package unnamed;

public final class PrefValues {
    private PrefValues() {
    }

    public static Object getOrDefault(MutablePrefs prefs, PrefKey key, Object fallback) {
        Object value = prefs.get(key);
        return value != null ? value : fallback;
    }
}
