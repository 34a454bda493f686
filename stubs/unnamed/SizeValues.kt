// Stands for androidx.compose.ui.geometry.Size's minDimension read from its packed value.
package unnamed

object SizeValues {
    @JvmStatic fun minDimension(size: Long): Float = Packed.size(size).minDimension
}
