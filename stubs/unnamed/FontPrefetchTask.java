// Stands for Flutter's default font manager prefetch: the host whose font manager prefetches.
package unnamed;

public class FontPrefetchTask {
    public final Host host;

    public FontPrefetchTask(Host host) {
        this.host = host;
    }

    /** Holds the font manager. */
    public static class Host {
        public final FontManager fontManager;

        public Host(FontManager fontManager) {
            this.fontManager = fontManager;
        }
    }

    /** Prefetches the default font manager. */
    public interface FontManager {
        void prefetchDefaultFontManager();
    }
}
