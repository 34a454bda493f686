// Stands for androidx.compose.ui.geometry.OffsetKt (Offset(x, y)).
package unnamed

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun of(x: Float, y: Float): Offset = Offset(x, y)

    /** Offset(x, y) as its packed value. */
    @JvmStatic fun offset(x: Float, y: Float): Long = Packed.pack(x, y)
}
