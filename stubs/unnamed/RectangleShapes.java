// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package unnamed;

public final class RectangleShapes {
    public static final ShapeWrapper Rectangle = ShapeDefaults.rectangle;

    private RectangleShapes() {
    }
}
