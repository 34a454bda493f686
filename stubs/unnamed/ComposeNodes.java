// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class ComposeNodes {
    public static final NodeConstructor Constructor = do0.b;
    public static final NodeConstructor CONSTRUCTOR = do0.b;
    public static final NodeConstructor b = do0.b;
    public static final ComposeLambda SetMeasurePolicy = do0.f;
    public static final ComposeLambda SET_MEASURE_POLICY = do0.f;
    public static final ComposeLambda f = do0.f;
    public static final ComposeLambda SetDensity = do0.e;
    public static final ComposeLambda SET_LOCAL_MAP = do0.e;
    public static final ComposeLambda e = do0.e;
    public static final ComposeLambda SetHash = do0.g;
    public static final ComposeLambda SET_COMPOSITE_KEY_HASH = do0.g;
    public static final ComposeLambda g = do0.g;
    public static final ComposeLambda SetModifier = do0.d;
    public static final ComposeLambda SET_MODIFIER = do0.d;
    public static final ComposeLambda d = do0.d;

    private ComposeNodes() {
    }

    /** ComposeUiNode.Companion itself, as R8 left its field. */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c0 = androidx.compose.ui.node.ComposeUiNode.Companion;
}
