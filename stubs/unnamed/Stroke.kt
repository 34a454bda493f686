// Stands for androidx.compose.ui.graphics.drawscope.Stroke as the compiled code builds it (width, miter, cap, join,
// path effect, mask: set bits leave those at Stroke's defaults), holding the library's.
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke as ComposeStroke

class Stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int) {
    @JvmField val real: ComposeStroke = ComposeStroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) ComposeStroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) StrokeCap.Butt else StrokeCaps.of(cap),
        join = if (mask and 8 != 0) StrokeJoin.Miter else if (join == 1) StrokeJoin.Round else if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter,
        pathEffect = if (mask and 16 != 0) null else (pathEffect as? PathEffectWrapper)?.real ?: pathEffect as androidx.compose.ui.graphics.PathEffect?,
    )

    private object StrokeCaps {
        fun of(cap: Int): StrokeCap = when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        }
    }
}
