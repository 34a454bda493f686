// Stands for androidx.compose.ui.geometry.OffsetKt (Offset(x, y)) on Offset's packed value.
package unnamed

object Offset {
    @JvmStatic fun of(x: Float, y: Float): Long = Packed.pack(x, y)
}
