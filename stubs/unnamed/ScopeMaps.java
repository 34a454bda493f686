// Stands for the runtime's ScopeMap helpers: remove one scope of a value, or the whole value.
package unnamed;

public final class ScopeMaps {
    private ScopeMaps() {
    }

    public static void remove(ScopeMap scopeMap, Object key, Object scope) {
        if (scopeMap.map.get(key) == scope) {
            scopeMap.map.remove(key);
        }
    }

    public static void removeKey(ScopeMap scopeMap, Object key) {
        scopeMap.map.remove(key);
    }
}
