// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape, the shape a plain background takes).
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BackgroundShapes {
    @JvmField val DEFAULT: Shape = RectangleShape
}
