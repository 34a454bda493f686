// Stands for androidx.compose.ui.text.font.FontKt (Font(resId, weight)); mask bit 2 and 3 leave style and loading strategy at their defaults.
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

object ResourceFonts {
    @JvmStatic fun font(resId: Int, weight: Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Font =
        Font(resId, if (weight is FontWeight) weight.real else weight as ComposeFontWeight)
}
