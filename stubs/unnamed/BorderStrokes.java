// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape, under the R8 name a; see nn5); also
// androidx.compose.foundation.BorderStrokeKt (stroke: BorderStroke(width dp, color); see qb6).
package unnamed;

public final class BorderStrokes {
    public static final ShapeWrapper a = nn5.a;

    private BorderStrokes() {
    }

    public static androidx.compose.foundation.BorderStroke stroke(float width, long color) {
        return qb6.a(width, color);
    }
}
