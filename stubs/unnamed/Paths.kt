// Stands for androidx.compose.ui.graphics.AndroidPath_androidKt (Path()): a new path, filled non-zero as the library
// makes it; a caller wanting a shape added inside another to cut it out sets even-odd itself.
package unnamed

import androidx.compose.ui.graphics.Path

object Paths {
    @JvmStatic fun create(): PathHolder = PathHolder(Path())
}
