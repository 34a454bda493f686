// Stands for androidx.compose.ui.text.font.Font (its weight and style).
package unnamed;

public class FontEntry {
    public final FontWeightValue weight;
    public final int style;

    public FontEntry(FontWeightValue weight, int style) {
        this.weight = weight;
        this.style = style;
    }
}
