// Stands for androidx.compose.ui.geometry.Size's width and height, read from its packed long form (one more name; see SizeReader).
package unnamed

object SizeUtils {
    @JvmStatic fun width(size: Long): Float = Packed.first(size)

    @JvmStatic fun height(size: Long): Float = Packed.second(size)

    @JvmStatic fun getWidth(size: Long): Float = Packed.first(size)

    @JvmStatic fun getHeight(size: Long): Float = Packed.second(size)
}
