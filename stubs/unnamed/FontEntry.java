// Stands for androidx.compose.ui.text.font.Font (its weight).
package unnamed;

public class FontEntry {
    public final FontWeightValue weight;

    public FontEntry(FontWeightValue weight) {
        this.weight = weight;
    }
}
