// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class NodeFactories {
    public static final NodeConstructor CONSTRUCTOR = do0.b;
    public static final SetterKey SET_MEASURE_POLICY = do0.f;
    public static final SetterKey SET_LOCALS = do0.e;
    public static final SetterKey SET_KEY_HASH = do0.g;
    public static final SetterKey SET_MODIFIER = do0.d;

    private NodeFactories() {
    }
}
