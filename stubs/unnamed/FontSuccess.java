// Stands for androidx.compose.ui.text.font.TypefaceResult.Immutable (a typeface, cacheable).
package unnamed;

public final class FontSuccess {
    public final Object value;
    public final boolean cacheable;

    public FontSuccess(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
