// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp)) as the compiled code
// names it; ZERO is RoundedCornerShape(0), square corners.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerSizes {
    @JvmStatic fun roundedCorners(radius: Float): CornerShape = ShapeWrapper.of(RoundedCornerShape(radius.dp))

    @JvmField val ZERO: CornerShape = ShapeWrapper.of(RoundedCornerShape(0.dp))

    /** RoundedCornerShape(size.dp) under the guide overlay's name. */
    /** RoundedCornerShape(size.dp) under one more name. */
    @JvmStatic fun rounded(size: Float): ShapeWrapper = RoundedShapes.rounded(size)
}
