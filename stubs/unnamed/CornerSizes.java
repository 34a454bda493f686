// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(size.dp)) under one more name.
package unnamed;

public final class CornerSizes {
    private CornerSizes() {
    }

    public static ShapeWrapper rounded(float size) {
        return RoundedShapes.rounded(size);
    }
}
