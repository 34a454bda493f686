// Stands for the cache R8 merged into ColorStateLists' statics (unidentified): it keeps its key and entry factories.
package unnamed;

public final class LazyCache {
    public final CacheKeyFactory keys;
    public final CacheEntryFactory entries;
    public final boolean weak;

    public LazyCache(CacheKeyFactory keys, CacheEntryFactory entries, boolean weak) {
        this.keys = keys;
        this.entries = entries;
        this.weak = weak;
    }
}
