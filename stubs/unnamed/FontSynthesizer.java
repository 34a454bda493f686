// Stands for androidx.compose.ui.text.font.FontSynthesis_androidKt.synthesizeTypeface: a bold or
// italic version when the font lacks the requested weight or style.
package unnamed;

import android.graphics.Typeface;

public final class FontSynthesizer {
    private FontSynthesizer() {
    }

    public static Object synthesize(Object synthesis, Object typeface, FontEntry font, FontWeightValue weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean bold = weight.weight >= 600 && font.weight.weight < 600;
        boolean italic = style == 1;
        if (!bold && !italic) {
            return typeface;
        }
        int typefaceStyle = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC;
        return Typeface.create((Typeface) typeface, typefaceStyle);
    }
}
