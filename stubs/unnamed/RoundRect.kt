// Stands for androidx.compose.ui.geometry.RoundRect (edges and four packed corner radii), holding the library's.
package unnamed

class RoundRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long) {
    @JvmField val real = androidx.compose.ui.geometry.RoundRect(
        left, top, right, bottom,
        Packed.cornerRadius(topLeft), Packed.cornerRadius(topRight), Packed.cornerRadius(bottomRight), Packed.cornerRadius(bottomLeft),
    )
}
