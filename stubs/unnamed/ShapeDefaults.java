// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape; see l04).
package unnamed;

public final class ShapeDefaults {
    public static final ShapeWrapper circle = l04.a;
    public static final ShapeWrapper CIRCLE = l04.a;
    public static final ShapeWrapper ROUND = l04.a;

    private ShapeDefaults() {
    }

    public static ShapeWrapper roundedCorner(float size) {
        return l04.b(size);
    }

    public static ShapeWrapper roundedCornerShape(float size) {
        return l04.b(size);
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }
    public static final ShapeWrapper rectangle = ShapeWrapper.of(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    public static final ShapeWrapper Rectangle = rectangle;
}
