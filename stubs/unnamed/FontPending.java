// Stands for androidx.compose.ui.text.font.TypefaceResult.Async (the loader still working).
package unnamed;

public final class FontPending {
    public final FontRequest request;

    public FontPending(FontRequest request) {
        this.request = request;
    }
}
