// Stands for androidx.compose.ui.text.font.FontFamily, holding the library's family.
package unnamed

import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

open class FontFamily(@JvmField val real: ComposeFontFamily) {
    companion object {
        @JvmField val DEFAULT = FontFamily(ComposeFontFamily.Default)
    }

    override fun equals(other: Any?): Boolean = other is FontFamily && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
