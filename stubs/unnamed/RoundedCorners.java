// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp); see l04).
package unnamed;

public final class RoundedCorners {
    private RoundedCorners() {
    }

    public static ShapeWrapper of(float size) {
        return l04.b(size);
    }
}
