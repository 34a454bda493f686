// Stands for androidx.compose.ui.geometry.CornerRadiusKt (CornerRadius(r), both radii equal) on its packed value.
package unnamed

object PackedFloats {
    @JvmStatic fun cornerRadius(radius: Float): Long = Packed.pack(radius, radius)
}
