// Stands for androidx.compose.ui.text.font.FontWeight (its Companion's weights), holding the library's weight.
package unnamed

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

open class FontWeight(@JvmField val real: ComposeFontWeight) {
    companion object {
        @JvmField val THIN = FontWeight(ComposeFontWeight.Thin)
        @JvmField val NORMAL = FontWeight(ComposeFontWeight.Normal)
        @JvmField val MEDIUM = FontWeight(ComposeFontWeight.Medium)
        @JvmField val SEMI_BOLD = FontWeight(ComposeFontWeight.SemiBold)
        @JvmField val BOLD = FontWeight(ComposeFontWeight.Bold)

        /** SemiBold (g: the weight of SectionLabel's caption copy). */
        @JvmField val f = SEMI_BOLD
    }

    override fun equals(other: Any?): Boolean = other is FontWeight && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
