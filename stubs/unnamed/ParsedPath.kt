// Stands for androidx.compose.ui.graphics.Path, as the path parser gives it back.
package unnamed

import androidx.compose.ui.graphics.Path

interface ParsedPath : Path {
    companion object {
        @JvmStatic
        fun of(path: Path): ParsedPath = object : ParsedPath, Path by path {}
    }
}
