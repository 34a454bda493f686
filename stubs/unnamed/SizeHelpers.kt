// Stands for androidx.compose.ui.geometry.Size's width and height, read from its packed value.
package unnamed

object SizeHelpers {
    @JvmStatic fun width(packed: Long): Float = Packed.first(packed)

    @JvmStatic fun height(packed: Long): Float = Packed.second(packed)
}
