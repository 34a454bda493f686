// Stands for androidx.compose.ui.text.TextStyle (first of its renamed names), holding the library's style. Calls that
// take a style also take the library's own, as Kotlin code (FlowType) hands it to the compiled code.
package unnamed

import androidx.compose.ui.graphics.Color

open class lv4(@JvmField val real: androidx.compose.ui.text.TextStyle) {
    override fun equals(other: Any?): Boolean = other is lv4 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    companion object {
        /**
         * TextStyle.copy as R8 left it: colour, size, weight, letter spacing and line height; the mask bits are
         * copy's own parameter positions (0 colour, 1 size, 2 weight, 7 letter spacing, 17 line height) and a set
         * bit keeps the style's value. The other arguments are never given.
         */
        /** The library style behind a renamed holder, or a library style as Kotlin code hands it over. */
        @JvmStatic fun styleOf(style: Any): androidx.compose.ui.text.TextStyle =
            if (style is lv4) style.real else style as androidx.compose.ui.text.TextStyle

        @JvmStatic fun a(
            style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, unused4: Any?, unused5: Any?,
            letterSpacing: Long, lineHeight: Long, unused8: Any?, unused9: Int, mask: Int,
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val s = styleOf(style)
            return TextStyle(
                s.copy(
                    color = if (given(0)) Color(color.toULong()) else s.color,
                    fontSize = if (given(1)) TextUnits.unpack(fontSize) else s.fontSize,
                    fontWeight = if (given(2)) fontWeight?.real else s.fontWeight,
                    letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else s.letterSpacing,
                    lineHeight = if (given(17)) TextUnits.unpack(lineHeight) else s.lineHeight,
                )
            )
        }
    }
}
