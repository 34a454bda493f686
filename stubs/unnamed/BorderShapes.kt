// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (the fully rounded, pill shape: 50 percent corners).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object BorderShapes {
    @JvmStatic fun shape(): Shape = RoundedCornerShape(50)

    /** RectangleShape, under the time picker's name. */
    @JvmField val RECTANGLE: Shape = androidx.compose.ui.graphics.RectangleShape
}
