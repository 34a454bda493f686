// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape; see l04).
package unnamed;

public final class Shapes {
    public static final ShapeWrapper circle = l04.a;

    private Shapes() {
    }
}
