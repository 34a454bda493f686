// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0), and its Companion.
package unnamed;


public final class ComposeNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final NodeConstructor FACTORY = do0.b;
    public static final NodeConstructor Constructor = do0.b;
    public static final ComposeLambda SET_MEASURE_POLICY = do0.f;
    public static final ComposeLambda SetMeasurePolicy = do0.f;
    public static final ComposeLambda SET_LOCALS = do0.e;
    public static final ComposeLambda SET_KEY_HASH = do0.g;
    public static final ComposeLambda SET_MODIFIER = do0.d;
    public static final ComposeLambda SetModifier = do0.d;

    private ComposeNode() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    public static final NodeFactory CONSTRUCTOR = do0.b::invoke;
    public static final ComposeLambda SET_COMPOSITION_LOCALS = do0.e;
    public static final ComposeLambda SET_COMPOSITE_KEY_HASH = do0.g;
    public static final ComposeLambda SetLocalMap = do0.e;

    public static final ComposeLambda SetCompositeKeyHash = do0.g;
}
