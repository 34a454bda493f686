// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape).
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object l04 {
    /** CircleShape. */
    @JvmField val a: ShapeWrapper = ShapeWrapper.of(CircleShape)

    /** RoundedCornerShape(size). */
    @JvmStatic fun b(size: Float): ShapeWrapper = ShapeWrapper.of(RoundedCornerShape(size.dp))

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    @JvmStatic fun corners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): ShapeWrapper =
        ShapeWrapper.of(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}
