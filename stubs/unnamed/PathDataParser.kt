// Stands for androidx.compose.ui.graphics.vector.PathParser (parsePathString, toPath).
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser

class PathDataParser(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val parser = PathParser()

    /**
     * Returns nothing, unlike Compose's parsePathString, which returns the parser.
     */
    fun parse(pathData: String) {
        parser.parsePathString(pathData)
    }

    companion object {
        @JvmStatic fun toPath(parser: PathDataParser): Path = parser.parser.toPath()
    }
}
