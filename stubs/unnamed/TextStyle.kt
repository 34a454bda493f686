// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4). The long constructor is the
// compiled one R8 pruned: colour, size, weight, family, letter spacing and line height as packed values,
// the rest at their defaults.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

open class TextStyle(real: ComposeTextStyle) : lv4(real) {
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
         * set bit keeps the style's value; only colour (bit 0) and font feature settings (bit 6) are ever given.
         */
        @JvmStatic fun copy(
            style: Any, color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long, @Suppress("UNUSED_PARAMETER") fontWeight: Any?,
            @Suppress("UNUSED_PARAMETER") fontStyle: Any?, fontFeatureSettings: String?, @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
            @Suppress("UNUSED_PARAMETER") lineHeight: Long, @Suppress("UNUSED_PARAMETER") unusedRef: Any?,
            @Suppress("UNUSED_PARAMETER") unusedInt: Int, mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val s = styleOf(style)
            return TextStyle(
                s.copy(
                    color = if (given(0)) Color(color.toULong()) else s.color,
                    fontFeatureSettings = if (given(6)) fontFeatureSettings else s.fontFeatureSettings,
                )
            )
        }
    }
}
