// Stands for androidx.compose.ui.text.font.FontFamilyResolverImpl as its resolve lambda reads it.
package unnamed;

public class FontLoadOwner {
    public FontCacheHolder cacheHolder;
    public FontLoadSource loadSource;
    public TaggedLambda taggedFallback;
    public LoaderHolder loaderHolder;

    /** Stands for PlatformFontFamilyTypefaceAdapter (its typefaces). */
    public static final class LoaderHolder {
        public final Object loader;

        public LoaderHolder(Object loader) {
            this.loader = loader;
        }
    }
}
