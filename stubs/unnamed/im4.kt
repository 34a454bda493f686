// Stands for androidx.compose.ui.graphics.drawscope.Stroke, holding the library's. The compiled constructor takes width,
// miter, cap, join, path effect and a mask whose bits 0-4 leave those at their defaults.
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

class im4(width: Float, miter: Float, cap: Int, join: Int, pathEffect: qc?, mask: Int) {
    @JvmField val real: Stroke = Stroke(
        width = if (mask and 1 != 0) Stroke.HairlineWidth else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
        pathEffect = if (mask and 16 != 0) null else pathEffect?.real,
    )
}
