// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package unnamed

import androidx.compose.ui.graphics.RectangleShape

object nn5 {
    @JvmField val a: ShapeWrapper = ShapeWrapper.of(RectangleShape)
}
