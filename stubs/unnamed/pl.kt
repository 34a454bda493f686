// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned (Arrangement.spacedBy(space)); the compiled
// code passes rtlMirror true and either the default alignment, which spacedBy(space) uses, or a horizontal alignment
// wrapped as a0, which a row then takes as spacedBy(space, alignment).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class pl(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical {
    private val both = Arrangement.spacedBy(space.dp)
    private val horizontal: Arrangement.Horizontal =
        (alignment as? a0)?.let { Arrangement.spacedBy(space.dp, it.alignment) } ?: both

    override val spacing: Dp get() = both.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(both) { arrange(totalSize, sizes, outPositions) }
}
