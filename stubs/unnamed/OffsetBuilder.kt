// Stands for androidx.compose.ui.geometry.SizeKt's Size(width, height) in its packed long form.
package unnamed

object OffsetBuilder {
    @JvmStatic fun of(width: Float, height: Float): Long = Packed.pack(width, height)
}
