// Stands for androidx.compose.material3.TextKt (Text with a String; see TextCall for the argument layout).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextStyleRenderer {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextCall.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, mask)

    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextCall.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, mask)

    @JvmStatic fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextCall.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, mask)

    /**
     * Text(annotatedString, ...) as the contact kit calls it: only the text, modifier, colour and style are
     * ever given (mask bits 1, 2 and 17 clear); the rest keep Text's defaults.
     */
    @JvmStatic fun annotatedText(
        text: Insets, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        ComposeCall.run(composer) {
            androidx.compose.material3.Text(
                text = text.real,
                modifier = if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else androidx.compose.ui.Modifier,
                color = if (given(2)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
                style = if (given(17) && style != null) lv4.styleOf(style) else androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }

    /** Text(String, ...) under the info note's name; see text. */
    @JvmStatic fun renderText(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextCall.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, mask)
}
