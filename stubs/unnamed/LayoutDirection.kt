// Stands for androidx.compose.ui.unit.LayoutDirection, holding the library's value.
package unnamed

import androidx.compose.ui.unit.LayoutDirection as ComposeLayoutDirection

/**
 * A class, unlike the library's enum.
 */
class LayoutDirection private constructor(@JvmField val real: ComposeLayoutDirection) {
    companion object {
        @JvmField val Ltr = LayoutDirection(ComposeLayoutDirection.Ltr)
        @JvmField val Rtl = LayoutDirection(ComposeLayoutDirection.Rtl)
    }
}
