// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder: (name, width, height, viewport width and
// height, tint, blend mode, autoMirror, mask) where mask bits 5 and 6 leave the tint and blend mode at their
// defaults; addPath adds a filled path.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val real = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        autoMirror = autoMirror,
    )

    fun build(): ImageVectorHolder = ImageVectorHolder(real.build())

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun addPath(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: BrushHolder) {
            builder.real.addPath(pathData = nodes as List<PathNode>, fill = fill.real)
        }
    }
}
