// Stands for androidx.compose.ui.text.TextStyle.copy under one more name; hands on to lv4.a.
package unnamed

object TextStyleValue {
    @JvmStatic fun copy(
        style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, unused4: Any?, unused5: Any?,
        letterSpacing: Long, lineHeight: Long, unused8: Any?, unused9: Int, mask: Int,
    ): TextStyle = lv4.a(style, color, fontSize, fontWeight, unused4, unused5, letterSpacing, lineHeight, unused8, unused9, mask)

    @JvmStatic fun a(
        style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, unused4: Any?, unused5: Any?,
        letterSpacing: Long, lineHeight: Long, unused8: Any?, unused9: Int, mask: Int,
    ): TextStyle = lv4.a(style, color, fontSize, fontWeight, unused4, unused5, letterSpacing, lineHeight, unused8, unused9, mask)
}
