// Stands for androidx.compose.ui.node.LayoutNode.Companion (its node constructor; see do0).
package unnamed;

public final class LayoutNode {
    private LayoutNode() {
    }

    public static final Object CONSTRUCTOR = do0.b;
}
