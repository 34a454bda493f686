// Stands for androidx.compose.material3.TextKt (Text with a String) under one more name; hands on to TextStyleRenderer.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextComposable {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextStyleRenderer.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
