// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4); its copy hands on to lv4.a and gives
// the flow's style type (TextStyleHolder), which fits this name.
package unnamed

open class TextStyleSpec(real: androidx.compose.ui.text.TextStyle) : TextStyle(real) {
    /** The compiled long constructor, as TextStyle's. */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        unusedInt: Int, lineHeight: Long, unusedRef: Any?, mask: Int,
    ) : this(TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, unusedInt, lineHeight, unusedRef, mask).real)

    companion object {
        // unused5 is typed String? as TextStyle.copy's font feature settings, so Java's calls with nulls pick this one.
        @JvmStatic fun copy(
            style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, unused4: Any?, unused5: String?,
            letterSpacing: Long, lineHeight: Long, unused8: Any?, unused9: Int, mask: Int,
        ): TextStyleHolder =
            TextStyleHolder(lv4.a(style, color, fontSize, fontWeight, unused4, unused5, letterSpacing, lineHeight, unused8, unused9, mask).real)
    }
}
