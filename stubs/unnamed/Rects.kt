// Stands for androidx.compose.ui.geometry.RectKt (Rect(offset, size), both packed).
package unnamed

object Rects {
    @JvmStatic fun of(offset: Long, size: Long): Rect =
        Rect(androidx.compose.ui.geometry.Rect(Packed.offset(offset), Packed.size(size)))
}
