// Stands for the typeface cache's permanent part (androidx.collection.SimpleArrayMap).
package unnamed;

public final class DiskCache {
    private final androidx.collection.SimpleArrayMap<Object, Object> cache = new androidx.collection.SimpleArrayMap<>();

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object value) {
        return cache.put(key, value);
    }
}
