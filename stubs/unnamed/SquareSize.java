// Stands for androidx.compose.ui.geometry.CornerRadiusKt (CornerRadius(x) with y = x, packed).
package unnamed;

public final class SquareSize {
    private SquareSize() {
    }

    public static long square(float radius) {
        return androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius);
    }
}
