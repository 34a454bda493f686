// Stands for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: the compiled code points its drawParams at a
// canvas, then the block draws through draw, which runs it on the library's CanvasDrawScope with those params.
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

class BitmapDrawScope {
    @JvmField val drawParams = DrawParams()

    private val real = CanvasDrawScope()

    fun draw(block: ComposeDrawScope.() -> kotlin.Unit) {
        val params = drawParams
        val target = Canvas((params.canvas as CanvasHolder).canvas)
        real.draw(params.density, params.layoutDirection.real, target, Packed.size(params.size)) { block() }
    }

    companion object {
        /** Runs a Java draw block (one taking the SDK's DrawScope) on the scope a cached drawing hands out. */
        @JvmStatic fun drawWith(scope: Any?, block: kotlin.jvm.functions.Function1<DrawScope, Any?>) {
            (scope as BitmapDrawScope).draw { block.invoke(DrawScope(this)) }
        }
    }
}
