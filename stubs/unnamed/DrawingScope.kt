// Wraps androidx.compose.ui.graphics.drawscope.DrawScope as the SDK's Java reads it: the centre as a packed value and
// drawCircle with a brush; dp to px and the size come from DrawScope, the same scope under its other name (one chain),
// so a draw block may read it under either name.
package unnamed

import androidx.compose.ui.graphics.Brush

class DrawingScope(real: androidx.compose.ui.graphics.drawscope.DrawScope) : DrawScope(real) {
    fun getCenter(): Long = Packed.pack(real.center.x, real.center.y)

    fun drawCircle(brush: Brush, radius: Float, center: Long) {
        real.drawCircle(brush, radius, Packed.offset(center))
    }

    /** The library's scope. */
    fun library(): androidx.compose.ui.graphics.drawscope.DrawScope = real
}
