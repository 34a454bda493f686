// Stands for androidx.compose.ui.text.font.FontWeight.Companion (Medium; see FontWeight).
package unnamed

object FontWeights {
    @JvmField val medium: FontWeight = FontWeight.MEDIUM
    /** The questionnaire heading's weight (SemiBold). */
    @JvmField val titleWeight: FontWeight = FontWeight.SEMI_BOLD
    @JvmField val BOLD: FontWeight = FontWeight.BOLD

    /** FontWeight.Medium under its R8 name f. */
    @JvmField val f: FontWeight = FontWeight.MEDIUM
    /** The weight that marks the countdown's seconds (SemiBold). */
    @JvmField val EMPHASIZED: FontWeight = FontWeight.SEMI_BOLD
}
