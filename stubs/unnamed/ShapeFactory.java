// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp); see l04).
package unnamed;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }

    /** RoundedCornerShape(dp) under its R8 name. */
    public static ShapeWrapper b(float size) {
        return rounded(size);
    }
}
