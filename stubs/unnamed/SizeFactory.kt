// Stands for androidx.compose.ui.geometry.SizeKt (Size(width, height)), giving its packed long value.
package unnamed

object SizeFactory {
    @JvmStatic fun of(width: Float, height: Float): Long = Packed.pack(width, height)
}
