// Stands for androidx.compose.ui.graphics.drawscope.DrawScope, wrapping the library's scope (h = size). The statics are
// drawRoundRect with a colour (v0) or a brush (F0) as R8 left them; mask bits 1 and 4-7 leave top-left, style, alpha,
// colour filter and blend mode at their defaults.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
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
    }
}
