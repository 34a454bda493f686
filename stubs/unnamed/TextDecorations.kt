// Stands for androidx.compose.ui.text.font.FontWeight.Companion (the side tag's SemiBold; see FontWeight).
package unnamed

object TextDecorations {
    @JvmField val TAG_WEIGHT: FontWeight = FontWeight.SEMI_BOLD

    @JvmField val underline: androidx.compose.ui.text.style.TextDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
}
