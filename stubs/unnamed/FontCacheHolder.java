// Stands for androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter: its cache and scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class FontCacheHolder {
    public final CacheHolder cache;
    public final CoroutineScope scope;

    public FontCacheHolder(CacheHolder cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
