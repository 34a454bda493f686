// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape).
package unnamed

import androidx.compose.foundation.shape.CircleShape

object RoundedCornerShapeKt {
    @JvmField val a: ShapeWrapper = ShapeWrapper.of(CircleShape)
}
