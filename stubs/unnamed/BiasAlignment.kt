// Stands for androidx.compose.ui.BiasAlignment (a two-axis alignment); wraps the library's alignment.
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class BiasAlignment(private val real: androidx.compose.ui.Alignment) : bx {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        real.align(size, space, layoutDirection)

    /**
     * Equal only when both wrap equal library alignments, not by comparing bias values.
     */
    override fun equals(other: Any?): Boolean = other is BiasAlignment && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
