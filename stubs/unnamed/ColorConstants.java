// Stands for androidx.compose.ui.graphics.vector.VectorKt (DefaultFillType: PathFillType.NonZero, 0).
package unnamed;

public final class ColorConstants {
    private ColorConstants() {
    }

    public static final int DEFAULT_FILL = 0;
}
