// Stands for androidx.compose.ui.geometry.OffsetKt's Offset(x, y) in its packed long form.
package unnamed

object SizeHelper {
    @JvmStatic fun of(x: Float, y: Float): Long = Packed.pack(x, y)
}
