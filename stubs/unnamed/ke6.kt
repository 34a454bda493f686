// Stands for androidx.compose.ui.geometry.SizeKt (Size(width, height), in the packed long form the compiled code passes).
package unnamed

object ke6 {
    @JvmStatic fun a(width: Float, height: Float): Long = Packed.pack(width, height)
}
