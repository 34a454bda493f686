// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters under one more name (see do0).
package unnamed;

public final class NodeFunctions {
    public static final ComposeNodeFactory b = do0.b;
    public static final ComposeSetter f = do0.f;
    public static final ComposeSetter e = do0.e;
    public static final ComposeSetter g = do0.g;
    public static final ComposeSetter d = do0.d;

    private NodeFunctions() {
    }
}
