// Stands for androidx.collection.LruCache as the typeface cache's memory part.
package unnamed;

public final class MemoryCache {
    private final androidx.collection.LruCache<Object, Object> cache = new androidx.collection.LruCache<>(16);

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object value) {
        return cache.put(key, value);
    }
}
