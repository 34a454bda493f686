// Stands for AsyncTypefaceCache.AsyncTypefaceResult (the typeface, or null for a failed load).
package unnamed;

public final class CacheEntry {
    public final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }
}
