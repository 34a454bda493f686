// Stands for androidx.compose.ui.graphics.AndroidCanvas: the Android canvas it draws on (canvas), save and restore.
package unnamed;

public final class CanvasHolder extends DrawCanvas implements CanvasProvider {
    public android.graphics.Canvas canvas = CanvasKt.defaultCanvas;

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }
}
