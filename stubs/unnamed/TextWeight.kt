// Stands for androidx.compose.ui.text.font.FontWeight (one more name; see FontWeight); STRONG is SemiBold (W600).
package unnamed

class TextWeight(real: androidx.compose.ui.text.font.FontWeight) : FontWeight(real) {
    companion object {
        @JvmField val STRONG = TextWeight(androidx.compose.ui.text.font.FontWeight.SemiBold)
    }
}
