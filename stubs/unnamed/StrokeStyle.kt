// Stands for androidx.compose.ui.graphics.drawscope.Stroke, built through its defaults mask (bit 1 miter, 2 cap,
// 3 join, 4 path effect left at the library's defaults).
package unnamed

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int) {
    @JvmField val real: Stroke = Stroke(
        width = width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap.entries(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else StrokeJoin.entries(join),
        pathEffect = if (mask and 16 != 0) null else pathEffect as PathEffect?,
    )
}

private fun StrokeCap.Companion.entries(value: Int) = listOf(Butt, Round, Square)[value]

private fun StrokeJoin.Companion.entries(value: Int) = listOf(Miter, Round, Bevel)[value]
