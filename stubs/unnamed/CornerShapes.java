// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape; see l04).
package unnamed;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static ShapeWrapper roundedCorners(float size) {
        return l04.b(size);
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }
}
