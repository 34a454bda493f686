// Wraps androidx.compose.ui.graphics.drawscope.ContentDrawScope as the SDK's Java reads it: the content, the size as a
// packed value and the draw context (through canvasScope), drawCircle with a brush and drawPath.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class LayoutDrawScope(private val real: ContentDrawScope) : DrawContentScope, CanvasScope {
    @JvmField val canvasScope: LayoutDrawScope = this

    @JvmField val drawContext = DrawContext(real.drawContext)

    override fun getSize(): Long = Packed.pack(real.size)

    fun drawContent() = real.drawContent()

    fun drawCircle(brush: RadialBrush, radius: Float, center: Long) {
        real.drawCircle(brush.real, radius, Packed.offset(center))
    }

    fun drawPath(path: Path, brush: Brush) {
        real.drawPath(path, brush)
    }

    fun drawImage(image: DrawableImage) {
        real.drawImage(image.real)
    }
}
