// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Rectangles {
    @JvmField val SHAPE: Shape = RectangleShape
}
