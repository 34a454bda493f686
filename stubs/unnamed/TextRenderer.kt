// Stands for androidx.compose.material3.TextKt (Text with a String; see TextCall for the argument layout).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextRenderer {
    /**
     * changed and changed1 are dropped in this stub, so only mask decides which arguments TextCall
     * passes on, unlike compiled Text.
     */
    @JvmStatic fun renderText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextCall.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, mask)

    /** Text with an annotated string (Insets); see TextCall.annotated for the mask. */
    @JvmStatic fun renderAnnotated(
        text: Insets, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, mask: Int,
    ) = TextCall.annotated(text.real, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, mask)
}
