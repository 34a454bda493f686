// Stands for androidx.compose.ui.graphics.drawscope.DrawScope, wrapping the library's scope (h = size). The statics are
// drawRoundRect with a colour (v0) or a brush (F0) as R8 left them; mask bits 1 and 4-7 leave top-left, style, alpha,
// colour filter and blend mode at their defaults.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

open class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun h(): Long = Packed.pack(real.size)

    companion object {
        @JvmStatic fun v0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            scope.real.drawRoundRect(
                color = Color(color.toULong()),
                topLeft = if (mask and 2 != 0) Offset.Zero else Packed.offset(topLeft),
                size = Packed.size(size),
                cornerRadius = Packed.cornerRadius(cornerRadius),
            )
        }

        @JvmStatic fun F0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            scope.real.drawRoundRect(
                brush = brush,
                topLeft = if (mask and 2 != 0) Offset.Zero else Packed.offset(topLeft),
                size = Packed.size(size),
                cornerRadius = Packed.cornerRadius(cornerRadius),
            )
        }

        /** drawPath(path, brush) under its compiled name drawPath$default. */
        @JvmStatic @JvmName("drawPath\$default")
        fun drawPathDefault(scope: DrawScope, path: PathData, brush: GradientBrush, alpha: Float, style: Any?, mask: Int) =
            scope.drawPath(path, brush, alpha, style, mask)

        /** drawCircle(color, radius, center) as R8 left it; the mask leaves alpha, style, colour filter and blend mode at their defaults. */
        @JvmStatic fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
            scope.real.drawCircle(Color(color.toULong()), radius, Packed.offset(center))
        }

        /** drawLine(color, start, end, strokeWidth) as R8 left it; the mask leaves the cap, path effect, alpha, colour filter and blend mode at their defaults. */
        @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Any?, mask: Int) {
            scope.real.drawLine(Color(color.toULong()), Packed.offset(start), Packed.offset(end), strokeWidth)
        }

        /** drawRoundRect(color, topLeft, size, cornerRadius, style) as R8 left it; a null or defaulted style fills. */
        @JvmStatic fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Stroke?, mask: Int) {
            scope.real.drawRoundRect(
                color = Color(color.toULong()),
                topLeft = Packed.offset(topLeft),
                size = Packed.size(size),
                cornerRadius = Packed.cornerRadius(cornerRadius),
                style = if (mask and 16 == 0 && style != null) style.real else androidx.compose.ui.graphics.drawscope.Fill,
            )
        }

        /** drawRect(brush, topLeft, size) as R8 left it; the mask leaves alpha, style, colour filter and blend mode at their defaults. */
        @JvmStatic fun drawRectBrush(scope: DrawScope, brush: LinearGradient, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
            scope.real.drawRect(brush.real, Packed.offset(topLeft), Packed.size(size))
        }

        /** drawPath(path, color) as R8 left it; the mask leaves alpha, style, colour filter and blend mode at their defaults. */
        @JvmStatic fun drawPath(scope: DrawScope, path: PathHolder, color: Long, style: Any?, mask: Int) {
            scope.real.drawPath(path.path, Color(color.toULong()))
        }
    }

    /** size, packed. */
    fun getSize(): Long = h()

    /** drawContext, for the canvas, transform and size of the current draw. */
    fun getDrawContext(): DrawContext = DrawContext(real.drawContext)

    /** drawPath(path, brush) as R8 left it (drawPath$default); mask bits 2-5 leave alpha, style, colour filter and blend mode at their defaults. */
    fun drawPath(path: PathData, brush: GradientBrush, alpha: Float, style: Any?, mask: Int) {
        real.drawPath(path.real, brush.real, if (mask and 4 != 0) 1f else alpha)
    }

    /** dp to px on the plain dp value. */
    fun toPx(dp: Float): Float = with(real) { androidx.compose.ui.unit.Dp(dp).toPx() }
}
