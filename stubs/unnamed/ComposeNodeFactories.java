// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class ComposeNodeFactories {
    public static final NodeConstructor constructor = do0.b;
    public static final NodeProperty setMeasurePolicy = do0.f;
    public static final NodeProperty setLocalMap = do0.e;
    public static final NodeProperty setKeyHash = do0.g;
    public static final NodeProperty setModifier = do0.d;

    private ComposeNodeFactories() {
    }
}
