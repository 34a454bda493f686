// Stands for androidx.compose.ui.geometry.Offset's x and y read from its packed value.
package unnamed

object OffsetParts {
    @JvmStatic fun getX(offset: Long): Float = Packed.offset(offset).x

    @JvmStatic fun getY(offset: Long): Float = Packed.offset(offset).y
}
