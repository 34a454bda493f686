// Stands for androidx.compose.ui.geometry.Size's width and height, read from its packed long form.
package unnamed

object SizeReader {
    @JvmStatic fun width(size: Long): Float = Packed.first(size)

    @JvmStatic fun height(size: Long): Float = Packed.second(size)
}
