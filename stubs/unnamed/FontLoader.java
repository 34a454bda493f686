// Stands for androidx.compose.ui.text.font.PlatformTypefaces: default and file typefaces.
package unnamed;

import android.graphics.Typeface;

public interface FontLoader {
    Typeface loadDefault(FontWeightValue weight, int style);

    Typeface loadFromFile(FileFontSource source, FontWeightValue weight, int style);
}
