// Stands for androidx.compose.ui.geometry.Rect, holding the library's rect; its edges and size read as the compiled code reads them.
package unnamed

class Rect(@JvmField val real: androidx.compose.ui.geometry.Rect) {
    constructor(left: Float, top: Float, right: Float, bottom: Float) : this(androidx.compose.ui.geometry.Rect(left, top, right, bottom))

    @JvmField val left: Float = real.left
    @JvmField val top: Float = real.top
    @JvmField val right: Float = real.right
    @JvmField val bottom: Float = real.bottom

    fun getWidth(): Float = real.width

    fun getHeight(): Float = real.height
}
