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
    }
}
