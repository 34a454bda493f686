// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape, the pill; see l04).
package unnamed;

public final class BorderRenderer {
    public static final BorderShape pillShape = l04.a;

    private BorderRenderer() {
    }
}
