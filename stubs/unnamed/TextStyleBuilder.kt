// Stands for androidx.compose.ui.text.TextStyle as a type (one more name; TextStyle is the instance); copy is
// TextStyle.copy as R8 left it (see TextStyle).
package unnamed

interface TextStyleBuilder {
    companion object {
        @JvmStatic fun copy(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFeatureSettings: String?,
            letterSpacing: Long, lineHeight: Long, unusedRef: Any?, unusedInt: Int, mask: Int,
        ): TextStyle = TextStyle.copy(style, color, fontSize, fontWeight, fontStyle, fontFeatureSettings, letterSpacing, lineHeight, unusedRef, unusedInt, mask)
    }
}
