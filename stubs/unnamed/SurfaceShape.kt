// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape) under one more name.
package unnamed

import androidx.compose.ui.graphics.RectangleShape

object SurfaceShape {
    @JvmField val RECTANGLE: androidx.compose.ui.graphics.Shape = RectangleShape
}
