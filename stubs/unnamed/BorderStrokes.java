// Stands for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape, under the R8 name a; see nn5).
package unnamed;

public final class BorderStrokes {
    public static final ShapeWrapper a = nn5.a;

    private BorderStrokes() {
    }
}
