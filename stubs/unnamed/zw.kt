// Stands for androidx.compose.ui.Alignment.Horizontal as a type; Of wraps a library alignment (as each of its names).
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

interface zw : Alignment.Horizontal, HorizontalAlign {
    class Of(private val real: Alignment.Horizontal) : HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
            real.align(size, space, layoutDirection)

        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
