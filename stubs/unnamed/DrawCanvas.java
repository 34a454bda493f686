// Stands for androidx.compose.ui.graphics.Canvas as a type (CanvasHolder is the instance).
package unnamed;

public abstract class DrawCanvas {
    public abstract void save();

    public abstract void restore();
}
