// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class ComposeNodeOps {
    public static final ComposeNodeFactory constructor = do0.b;
    public static final ComposeSetter setMeasurePolicy = do0.f;
    public static final ComposeSetter setLocals = do0.e;
    public static final ComposeSetter setKeyHash = do0.g;
    public static final ComposeSetter setModifier = do0.d;

    private ComposeNodeOps() {
    }
}
