// Stands for androidx.compose.ui.graphics.drawscope.DrawScope as the ring's draw block reads it: its size, toPx of a
// dp value, and drawArc without a centre line (useCenter false, as R8 left it).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DrawScopeRef(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun getSize(): Long = Packed.pack(real.size)

    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle) {
        real.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, Packed.offset(topLeft), Packed.size(size), style = style.real)
    }

    companion object {
        /** The ring's view of the scope a Canvas block gets (a DrawScope stand-in). */
        @JvmStatic fun of(scope: Any?): DrawScopeRef = DrawScopeRef((scope as DrawScope).real)
    }
}
