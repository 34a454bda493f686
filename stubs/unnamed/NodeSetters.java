// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = do0.b;
    public static final NodeConstructor constructor = do0.b;
    public static final ComposeLambda SET_MEASURE_POLICY = do0.f;
    public static final ComposeLambda setMeasurePolicy = do0.f;
    public static final ComposeLambda SET_LOCALS = do0.e;
    public static final ComposeLambda setLocals = do0.e;
    public static final ComposeLambda SET_KEY_HASH = do0.g;
    public static final ComposeLambda setKeyHash = do0.g;
    public static final ComposeLambda SET_MODIFIER = do0.d;
    public static final ComposeLambda setModifier = do0.d;

    private NodeSetters() {
    }
    public static final ComposeLambda setCompositionLocals = do0.e;
    public static final ComposeLambda setCompositeKeyHash = do0.g;

    public static final ComposeSetter setLocalMap = do0.e;
    public static final ComposeSetter setCompositeHash = do0.g;

    /** ComposeUiNode.Constructor under the name NodeFactory. */
    public static final NodeFactory nodeFactory = do0.b::invoke;
}
