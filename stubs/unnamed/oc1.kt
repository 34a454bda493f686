// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (one more name; see DrawScope), wrapping the library's
// scope: e0 is Dp.toPx; v0 is drawRoundRect with a colour as R8 left it, mask bits 1, 2 and 4 leaving top-left, size
// and style at their defaults (alpha, colour filter and blend mode always are).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope as LibraryDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

class oc1(@JvmField val real: LibraryDrawScope) {
    fun e0(dp: Float): Float = with(real) { dp.dp.toPx() }

    companion object {
        /** The scope a draw block receives (the library's, or the wrapper drawBehind hands on) under this name. */
        @JvmStatic fun of(scope: Any?): oc1 = when (scope) {
            is oc1 -> scope
            is DrawingScope -> oc1(scope.library())
            else -> oc1(scope as LibraryDrawScope)
        }

        @JvmStatic fun v0(scope: oc1, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else Packed.offset(topLeft)
            scope.real.drawRoundRect(
                color = Color(color.toULong()),
                topLeft = origin,
                size = if (mask and 4 != 0) scope.real.size.let { it.copy(it.width - origin.x, it.height - origin.y) } else Packed.size(size),
                cornerRadius = Packed.cornerRadius(cornerRadius),
                style = if (mask and 16 != 0) Fill else (style as im4).real,
            )
        }

        /**
         * drawLine as R8 left it: from [start] to [end] (packed offsets) [strokeWidth] wide; the path effect, alpha,
         * colour filter and blend mode (mask bits 5 to 8) keep their defaults, as does the cap.
         */
        @JvmStatic fun r0(scope: oc1, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: Any?, mask: Int) {
            scope.real.drawLine(
                color = Color(color.toULong()),
                start = Packed.offset(start),
                end = Packed.offset(end),
                strokeWidth = strokeWidth,
                pathEffect = if (mask and 32 != 0) null else pathEffect as androidx.compose.ui.graphics.PathEffect?,
            )
        }
    }

    /** drawArc without its centre: [sweepAngle] degrees from [startAngle] in the box at [topLeft] of [size] (packed). */
    fun E0(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: im4) {
        real.drawArc(
            color = Color(color.toULong()),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Packed.offset(topLeft),
            size = Packed.size(size),
            style = style.real,
        )
    }
}
