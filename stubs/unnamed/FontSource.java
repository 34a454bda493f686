// Stands for androidx.compose.ui.text.font.FontFamily as a font resolver source.
package unnamed;

public interface FontSource {
}
