// Stands for androidx.compose.ui.graphics.painter.Painter as a type; Of draws through the wrapped painter.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

abstract class qe3 : unnamed.Painter() {
    class Of(@JvmField val real: Painter) : qe3() {
        override val intrinsicSize: Size get() = real.intrinsicSize

        override fun DrawScope.onDraw() {
            with(real) { draw(size) }
        }
    }
}
