// Stands for androidx.compose.ui.geometry.OffsetKt (Offset(x, y)).
package unnamed

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun of(x: Float, y: Float): Offset = Offset(x, y)
}
