// Stands for androidx.compose.ui.graphics.Canvas as a type (one more name; CanvasHolder is the instance).
package unnamed;

public interface CanvasProvider {
}
