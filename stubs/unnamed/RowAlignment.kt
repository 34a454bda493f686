// Stands for androidx.compose.ui.Alignment.Vertical as a type; Of wraps a library alignment.
package unnamed

import androidx.compose.ui.Alignment

interface RowAlignment : Alignment.Vertical {
    class Of(private val real: Alignment.Vertical) : RowAlignment {
        override fun align(size: Int, space: Int): Int = real.align(size, space)
        override fun equals(other: Any?): Boolean = other is Of && other.real == real
        override fun hashCode(): Int = real.hashCode()
    }
}
