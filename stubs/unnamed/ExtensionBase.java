// Stands for androidx.compose.ui.unit.Density as the type of a layer block's receiver (see GraphicsScope).
package unnamed;

public interface ExtensionBase {
}
