// Stands for androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams: the density, layout direction, canvas
// and packed size a draw goes to (BitmapDrawScope.draw applies them).
package unnamed;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;
}
