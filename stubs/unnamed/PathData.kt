// Stands for androidx.compose.ui.graphics.Path as a type, holding the library's path.
package unnamed

import androidx.compose.ui.graphics.Path

open class PathData(@JvmField val real: Path)
