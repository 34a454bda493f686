// Wraps androidx.compose.ui.graphics.drawscope.DrawScope as the SDK's Java reads it: dp to px, the centre and size as
// packed values, and drawCircle with a brush.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

class DrawingScope(private val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun getCenter(): Long = Packed.pack(real.center.x, real.center.y)

    fun getSize(): Long = Packed.pack(real.size)

    fun drawCircle(brush: Brush, radius: Float, center: Long) {
        real.drawCircle(brush, radius, Packed.offset(center))
    }

    /** The library's scope. */
    fun library(): androidx.compose.ui.graphics.drawscope.DrawScope = real
}
