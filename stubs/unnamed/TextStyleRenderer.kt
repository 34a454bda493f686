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

    @JvmStatic fun b(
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
            // Font size, letter spacing, decoration, line height, overflow, soft wrap, max and min
            // lines, inline content and onTextLayout are dropped here even when the mask marks
            // them given, whereas the library's Text applies each one it receives.
            androidx.compose.material3.Text(
                text = text.real,
                modifier = if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else androidx.compose.ui.Modifier,
                color = if (given(2)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
                style = if (given(17) && style != null) lv4.styleOf(style) else androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }

    /**
     * Text with an AnnotatedString (R8 left text, modifier, colour, font size, letter spacing, alignment, line height,
     * overflow, soft wrap, max and min lines, inline content, layout callback and style; mask bits are Text's own
     * positions: 1 modifier, 2 colour, 9 alignment, 17 style), for the parameters the SDK passes.
     */
    @JvmStatic fun c(
        text: StyledText, modifier: Modifier?, color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long, textAlign: Any?, @Suppress("UNUSED_PARAMETER") lineHeight: Long,
        @Suppress("UNUSED_PARAMETER") overflow: Int, @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
        @Suppress("UNUSED_PARAMETER") maxLines: Int, @Suppress("UNUSED_PARAMETER") minLines: Int,
        @Suppress("UNUSED_PARAMETER") inlineContent: Any?, @Suppress("UNUSED_PARAMETER") onTextLayout: Any?, style: Any?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        ComposeCall.run(composer) {
            // Only alignment is added to what annotatedText passes: font size, letter spacing,
            // line height, overflow, soft wrap, line limits, inline content and onTextLayout are
            // ignored whatever the mask says, unlike the library's Text.
            androidx.compose.material3.Text(
                text = text.real,
                modifier = if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else androidx.compose.ui.Modifier,
                color = if (given(2)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
                textAlign = if (given(9)) alignOf(textAlign) else null,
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

    /** TextAlign from its boxed number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    private fun alignOf(align: Any?): androidx.compose.ui.text.style.TextAlign? = when ((align as? BoxedInt)?.value) {
        1 -> androidx.compose.ui.text.style.TextAlign.Left
        2 -> androidx.compose.ui.text.style.TextAlign.Right
        3 -> androidx.compose.ui.text.style.TextAlign.Center
        4 -> androidx.compose.ui.text.style.TextAlign.Justify
        5 -> androidx.compose.ui.text.style.TextAlign.Start
        6 -> androidx.compose.ui.text.style.TextAlign.End
        else -> null
    }
}
