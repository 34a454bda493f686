// Stands for androidx.compose.ui.graphics.AndroidPath as the guide overlay's Java reads it: the library's path (path)
// and its moveTo and cubicTo.
package unnamed

import androidx.compose.ui.graphics.Path

class PathHolder(@JvmField val path: Path) {
    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.cubicTo(x1, y1, x2, y2, x3, y3)
}
