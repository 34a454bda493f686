// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package unnamed

import androidx.compose.ui.graphics.RectangleShape

object RectShape {
    @JvmField val INSTANCE: androidx.compose.ui.graphics.Shape = RectangleShape
}
