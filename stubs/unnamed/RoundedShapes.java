// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape; see l04).
package unnamed;

public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static ShapeWrapper of(float size) {
        return l04.b(size);
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }

    /** CircleShape (see l04). */
    public static final ShapeWrapper circle = l04.a;
}
