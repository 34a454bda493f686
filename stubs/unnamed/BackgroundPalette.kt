// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape, background's default shape) under one more name.
package unnamed

import androidx.compose.ui.graphics.RectangleShape

object BackgroundPalette {
    @JvmField val SURFACE: androidx.compose.ui.graphics.Shape = RectangleShape
}
