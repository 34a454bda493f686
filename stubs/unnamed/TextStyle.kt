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
}
