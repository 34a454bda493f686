// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape).
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Corners {
    @JvmStatic fun rounded(size: Float): CornerShape = CornerShape(RoundedCornerShape(size.dp))

    @JvmField val CIRCLE: CornerShape = CornerShape(CircleShape)
}
