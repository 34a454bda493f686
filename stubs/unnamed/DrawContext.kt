// Stands for androidx.compose.ui.graphics.drawscope.DrawContext as withTransform's compiled form reads it: the size
// saved before the transform (getSaveState, or getSize), the canvas, and the transform; ComposeUtils.restore puts both
// back.
package unnamed

import androidx.compose.ui.graphics.Canvas

class DrawContext(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
    @JvmField val transform = Transform(real.transform)

    fun getSaveState(): Long = Packed.pack(real.size)

    fun getSize(): Long = getSaveState()

    fun getCanvas(): Canvas = real.canvas

    /** The canvas restored, and the size saved by getSaveState set back. */
    fun restore(saveState: Long) {
        real.canvas.restore()
        real.size = Packed.size(saveState)
    }

    /** DrawTransform's scale, translate and rotate, with the pivot packed. */
    class Transform(private val real: androidx.compose.ui.graphics.drawscope.DrawTransform) {
        fun scale(scaleX: Float, scaleY: Float, pivot: Long) = real.scale(scaleX, scaleY, Packed.offset(pivot))

        fun translate(left: Float, top: Float) = real.translate(left, top)

        fun rotate(degrees: Float, pivot: Long) = real.rotate(degrees, Packed.offset(pivot))
    }
}
