// Stands for androidx.compose.ui.graphics.vector.PathParser (parse SVG path data, then toPath).
package unnamed

import androidx.compose.ui.graphics.vector.PathParser as ComposePathParser

class PathParser(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val real = ComposePathParser()

    fun parsePathString(pathData: String): PathParser {
        real.parsePathString(pathData)
        return this
    }

    companion object {
        /**
         * Wraps the result in a VectorPathBuilder, where Compose's toPath returns the Path itself.
         */
        @JvmStatic fun toPath(parser: PathParser): VectorPathBuilder = VectorPathBuilder(parser.real.toPath())
    }
}
