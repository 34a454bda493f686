// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package unnamed

object ShapeConstants {
    @JvmField val RECTANGLE: RectangleShape = RectangleShape(androidx.compose.ui.graphics.RectangleShape)
}
