// Stands for androidx.compose.ui.text.font.DefaultFontFamily.
package unnamed;

public final class NoFontSource implements FontSource {
}
