// Stands for androidx.compose.ui.text.font.AsyncTypefaceCache: its lock and its memory and disk
// (permanent) caches.
package unnamed;

public class CacheHolder {
    public final Object lock;
    public final Object memory = new MemoryCache();
    public final Object disk = new DiskCache();

    public CacheHolder(Object lock) {
        this.lock = lock;
    }
}
