// A box alignment that the compiled code also hands to rows as their vertical alignment (Defaults.centerStart:
// CenterStart in a box, CenterVertically in a row); each use hands on to the library's alignment.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class AlignmentAxes(private val box: Alignment, private val vertical: Alignment.Vertical) : bx, VerticalAlignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        box.align(size, space, layoutDirection)

    override fun align(size: Int, space: Int): Int = vertical.align(size, space)
}
