// Stands for androidx.compose.ui.text.font.FontWeight.Companion (Medium; see FontWeight).
package unnamed

object FontWeights {
    @JvmField val medium: FontWeight = FontWeight.MEDIUM
    @JvmField val BOLD: FontWeight = FontWeight.BOLD
}
