// Stands for androidx.compose.ui.geometry.OffsetKt (Offset(x, y) on its packed value).
package unnamed

object OffsetFactory {
    @JvmStatic fun offset(x: Float, y: Float): Long = Packed.pack(x, y)
}
