// Stands for androidx.compose.ui.graphics.GraphicsLayerScope.
package unnamed;

public interface ExtensionBase extends androidx.compose.ui.graphics.GraphicsLayerScope {
}
