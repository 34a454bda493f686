// Stands for androidx.compose.ui.text.font.TypefaceRequest: family, weight, style, synthesis.
package unnamed;

/**
 * Compares by identity, unlike Compose's data-class TypefaceRequest.
 */
public final class FontRequestHolder {
    public final FontSource source;
    public final FontWeightValue weight;
    public final int style;
    public final Object synthesis;

    public FontRequestHolder(FontSource source, FontWeightValue weight, int style, Object synthesis) {
        this.source = source;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
