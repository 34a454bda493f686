// Stands for androidx.compose.ui.graphics.drawscope.DrawScope.
package unnamed;

public interface DrawingScope extends androidx.compose.ui.graphics.drawscope.DrawScope {
}
