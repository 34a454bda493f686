// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt's four-corner RoundedCornerShape(dp), which Java
// cannot name (its dp parameters mangle the name); ShapeFactory hands on to it.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object DpCornerShapes {
    @JvmStatic fun of(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): ShapeWrapper =
        ShapeWrapper.of(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}
