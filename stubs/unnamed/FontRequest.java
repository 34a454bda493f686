// Stands for androidx.compose.ui.text.font.AsyncFontListLoader: fonts still to load, the value
// shown meanwhile, the request, the cache, the callback told of the result and the loader.
package unnamed;

import java.util.List;

public final class FontRequest {
    public final List<Object> fonts;
    public final Object initialValue;
    public final FontRequestHolder request;
    public final CacheHolder cache;
    public final ActionsHolder onLoaded;
    public final FontLoadSource loader;

    public FontRequest(List<Object> fonts, Object initialValue, FontRequestHolder request, CacheHolder cache,
            ActionsHolder onLoaded, FontLoadSource loader) {
        this.fonts = fonts;
        this.initialValue = initialValue;
        this.request = request;
        this.cache = cache;
        this.onLoaded = onLoaded;
        this.loader = loader;
    }
}
