// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4). The long constructor is the
// compiled one R8 pruned: colour, size, weight, family, letter spacing and line height as packed values,
// the rest at their defaults.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

open class TextStyle(real: ComposeTextStyle) : lv4(real), TextStyleBuilder {
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") unusedInt: Int,
        lineHeight: Long,
        @Suppress("UNUSED_PARAMETER") unusedRef: Any?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        ComposeTextStyle(
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = TextUnits.unpack(fontSize),
            fontWeight = fontWeight?.real,
            fontFamily = fontFamily?.real,
            letterSpacing = TextUnits.unpack(letterSpacing),
            lineHeight = TextUnits.unpack(lineHeight),
        )
    )

    companion object {
        /**
         * TextStyle.copy as R8 left it for the bank input: the mask bits are copy's own parameter positions and a
         * set bit keeps the style's value: colour (bit 0), size (1), weight (2), font feature settings (6), letter
         * spacing (7) and line height (17).
         */
        @JvmStatic fun copy(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?,
            @Suppress("UNUSED_PARAMETER") fontStyle: Any?, fontFeatureSettings: String?, letterSpacing: Long,
            lineHeight: Long, @Suppress("UNUSED_PARAMETER") unusedRef: Any?,
            @Suppress("UNUSED_PARAMETER") unusedInt: Int, mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val s = styleOf(style)
            return TextStyle(
                s.copy(
                    color = if (given(0)) Color(color.toULong()) else s.color,
                    fontSize = if (given(1)) TextUnits.unpack(fontSize) else s.fontSize,
                    fontWeight = if (given(2)) (fontWeight as FontWeight?)?.real else s.fontWeight,
                    fontFeatureSettings = if (given(6)) fontFeatureSettings else s.fontFeatureSettings,
                    letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else s.letterSpacing,
                    lineHeight = if (given(17)) TextUnits.unpack(lineHeight) else s.lineHeight,
                )
            )
        }

        /** copy under the dropdown's name. */
        @JvmStatic fun copyStyle(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFeatureSettings: String?,
            letterSpacing: Long, lineHeight: Long, unusedRef: Any?, unusedInt: Int, mask: Int,
        ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFeatureSettings, letterSpacing, lineHeight, unusedRef, unusedInt, mask)
    }
}
