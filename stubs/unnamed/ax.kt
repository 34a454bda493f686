// Stands for androidx.compose.ui.Alignment.Vertical; Of wraps a library alignment (as each of its names).
package unnamed

import androidx.compose.ui.Alignment

interface ax : Alignment.Vertical, VerticalAlign {
    class Of(private val real: Alignment.Vertical) : u6 {
        override fun align(size: Int, space: Int): Int = real.align(size, space)

        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
