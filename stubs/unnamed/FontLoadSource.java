// Stands for androidx.compose.ui.text.font.PlatformFontLoader (a font's typeface).
package unnamed;

public interface FontLoadSource {
    Object loadFromSource(FontEntry font);
}
