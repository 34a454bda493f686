// Stands for androidx.compose.ui.Alignment as a type; Of wraps a library alignment.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface bx : AlignmentValue, BoxAlignment, BoxAlign, AlignmentSpec {
    class Of(private val real: Alignment) : bx {
        override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
            real.align(size, space, layoutDirection)

        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
