// Stands for androidx.compose.ui.text.font.FontWeight.Companion (f: SemiBold, as unnamed.FontWeight has it;
// h: ExtraBold, in the W100-W900 order of the companion's constants).
package unnamed

object sw1 {
    @JvmField val f: FontWeight = FontWeight.f
    @JvmField val h: FontWeight = FontWeight(androidx.compose.ui.text.font.FontWeight.ExtraBold)

    /** FontWeight.Medium (W500). */
    @JvmField val e: FontWeight = FontWeight(androidx.compose.ui.text.font.FontWeight.Medium)
}
