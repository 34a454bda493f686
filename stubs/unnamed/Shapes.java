// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape; see l04).
package unnamed;


public final class Shapes {
    public static final ShapeWrapper circle = l04.a;

    private Shapes() {
    }

    /** RectangleShape (see nn5), which R8 merged in. */
    public static final ShapeWrapper rectangle = nn5.a;

    /** RoundedCornerShape(dp) and CircleShape under the channel selector's names. */
    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }

    public static final ShapeWrapper CIRCLE = l04.a;
}
