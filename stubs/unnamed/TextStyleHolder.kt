// Stands for androidx.compose.ui.text.TextStyle (one more name; see lv4): the type the flow's styles come as to Java
// (FlowType), so they fit each of these names.
package unnamed

open class TextStyleHolder(real: androidx.compose.ui.text.TextStyle) : TextAppearance(real) {
    companion object {
        /** TextStyle.copy as R8 left it (see TextStyle.copy), as a TextStyleHolder. */
        @JvmStatic fun create(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFeatureSettings: String?,
            letterSpacing: Long, lineHeight: Long, unusedRef: Any?, unusedInt: Int, mask: Int,
        ): TextStyleHolder = TextStyleHolder(
            lv4.styleOf(TextStyle.copy(style, color, fontSize, fontWeight, fontStyle, fontFeatureSettings, letterSpacing, lineHeight, unusedRef, unusedInt, mask))
        )
    }
}
