// Stands for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: the compiled code points its drawParams at a
// canvas, then runs the cached drawing's block on the library's CanvasDrawScope with those params (drawBlock), the
// block getting the scope as the SDK's DrawScope.
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

class BitmapDrawScope {
    @JvmField val drawParams = DrawParams()

    private val real = CanvasDrawScope()

    fun drawBlock(block: kotlin.jvm.functions.Function1<Any?, Any?>) {
        val params = drawParams
        val target = Canvas((params.canvas as CanvasHolder).canvas)
        real.draw(params.density, params.layoutDirection.real, target, Packed.size(params.size)) { block.invoke(DrawScope(this)) }
    }
}
