// Stands for androidx.compose.ui.Modifier.Node (the base of a modifier node).
package unnamed;

public abstract class ColorNodeBase extends androidx.compose.ui.Modifier.Node {
}
