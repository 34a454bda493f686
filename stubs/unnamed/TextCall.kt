// Hands the compiled-form material3 Text call (String text, R8 left 18 arguments: three parameters pruned)
// to material3 Text. Mask bits follow Text's own parameter positions: 1 modifier, 2 color, 3 fontSize,
// 5 fontWeight, 7 letterSpacing, 8 textDecoration, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap,
// 13 maxLines, 14 minLines, 16 style; a set bit leaves that parameter at Text's default.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

internal object TextCall {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        ComposeCall.run(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnits.unpack(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeightOf(fontWeight) else null,
                letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
                textAlign = if (given(9)) textAlignOf(textAlign) else null,
                lineHeight = if (given(10)) TextUnits.unpack(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(16) && style != null) lv4.styleOf(style) else LocalTextStyle.current,
            )
        }
    }

    private fun fontWeightOf(weight: Any?): ComposeFontWeight? = when (weight) {
        is FontWeight -> weight.real
        is ComposeFontWeight -> weight
        else -> null
    }

    /** TextAlign from the boxed holders the compiled code builds (TextAlignment(3) and the like). */
    private fun textAlignOf(align: Any?): TextAlign? = when ((align as? BoxedInt)?.value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    private fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * material3 Text with an AnnotatedString (R8 left 17 arguments). Mask bits follow that Text's parameter
     * positions: 1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 9 textAlign, 10 lineHeight, 11 overflow,
     * 12 softWrap, 13 maxLines, 14 minLines, 17 style; inline content and onTextLayout stay at their defaults.
     */
    fun annotated(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer,
        mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        ComposeCall.run(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnits.unpack(fontSize) else TextUnit.Unspecified,
                letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (given(9)) textAlignOf(textAlign) else null,
                lineHeight = if (given(10)) TextUnits.unpack(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(17) && style != null) lv4.styleOf(style) else LocalTextStyle.current,
            )
        }
    }
}
