// Stands for androidx.compose.ui.geometry.CornerRadiusKt: a is CornerRadius(radius), packed as R8 left it.
package unnamed

object zf6 {
    @JvmStatic fun a(radius: Float): Long = Packed.pack(radius, radius)
}
