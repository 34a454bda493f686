// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape; see nn5).
package unnamed;

public final class ShapeHolder {
    public static final ShapeWrapper RECTANGLE = nn5.a;

    private ShapeHolder() {
    }

}
