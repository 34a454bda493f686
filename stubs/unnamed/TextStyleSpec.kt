// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4).
package unnamed

open class TextStyleSpec(real: androidx.compose.ui.text.TextStyle) : TextStyle(real) {
    /** The compiled long constructor, as TextStyle's. */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        unusedInt: Int, lineHeight: Long, unusedRef: Any?, mask: Int,
    ) : this(TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, unusedInt, lineHeight, unusedRef, mask).real)
}
