// Stands for androidx.compose.ui.text.font.FontWeight.Companion (f: SemiBold, as unnamed.FontWeight has it).
package unnamed

object sw1 {
    @JvmField val f: FontWeight = FontWeight.f
}
