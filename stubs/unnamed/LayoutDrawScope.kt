// Wraps androidx.compose.ui.graphics.drawscope.ContentDrawScope as the SDK's Java reads it: the content, the size as a
// packed value (through canvasScope) and drawCircle with a brush.
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class LayoutDrawScope(private val real: ContentDrawScope) : DrawContentScope, CanvasScope {
    @JvmField val canvasScope: CanvasScope = this

    override fun getSize(): Long = Packed.pack(real.size)

    fun drawContent() = real.drawContent()

    fun drawCircle(brush: RadialBrush, radius: Float, center: Long) {
        real.drawCircle(brush.real, radius, Packed.offset(center))
    }

    fun drawImage(image: DrawableImage) {
        real.drawImage(image.real)
    }
}
