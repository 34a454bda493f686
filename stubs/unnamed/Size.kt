// Stands for androidx.compose.ui.geometry.Size on its packed long value (d = width, b = height).
package unnamed

object Size {
    @JvmStatic fun d(size: Long): Float = Packed.first(size)

    @JvmStatic fun b(size: Long): Float = Packed.second(size)
}
