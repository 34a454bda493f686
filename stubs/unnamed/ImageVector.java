// Stands for androidx.compose.ui.graphics.vector.ImageVector (holds the real vector; see CalendarIcons, IconComposable).
package unnamed;

public final class ImageVector {
    public final androidx.compose.ui.graphics.vector.ImageVector real;

    public ImageVector(androidx.compose.ui.graphics.vector.ImageVector real) {
        this.real = real;
    }
}
