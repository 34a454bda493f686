// Stands for androidx.compose.ui.graphics.Path, as the path parser gives it back: it holds the
// library's own path, which is what Compose's canvas draws (SignatureIcon's drawPath hands it on).
package unnamed

import androidx.compose.ui.graphics.Path

class ParsedPath private constructor(val path: Path) {
    companion object {
        @JvmStatic
        fun of(path: Path): ParsedPath = ParsedPath(path)
    }
}
