// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp); see l04).
package unnamed;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }

    /** CircleShape (RoundedCornerShape(50%)), the pill. */
    public static ShapeWrapper pill() {
        return ShapeWrapper.of(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
    }
}
