// Stands for androidx.compose.ui.graphics.AndroidPath_androidKt (Path()): a new path, filled even-odd so that a shape
// added inside another cuts it out.
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

object Paths {
    @JvmStatic fun create(): PathHolder = PathHolder(Path().apply { fillType = PathFillType.EvenOdd })
}
