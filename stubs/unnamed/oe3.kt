// Stands for androidx.compose.foundation.layout.PaddingValues as a type; Of wraps the library's padding.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface oe3 : PaddingValues {
    class Of(@JvmField val real: PaddingValues) : oe3 {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = real.calculateLeftPadding(layoutDirection)

        override fun calculateTopPadding(): Dp = real.calculateTopPadding()

        override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = real.calculateRightPadding(layoutDirection)

        override fun calculateBottomPadding(): Dp = real.calculateBottomPadding()
    }
}
