// Stands for androidx.compose.ui.geometry.OffsetKt (Offset(x, y), in the packed long form the compiled code passes).
package unnamed

object dr5 {
    @JvmStatic fun a(x: Float, y: Float): Long = Packed.pack(x, y)
}
