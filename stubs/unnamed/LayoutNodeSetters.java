// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class LayoutNodeSetters {
    public static final NodeConstructor CONSTRUCTOR = do0.b;
    public static final NodeConstructor Constructor = do0.b;
    public static final ComposeLambda SET_MEASURE_POLICY = do0.f;
    public static final ComposeLambda SetMeasurePolicy = do0.f;
    public static final ComposeLambda SET_LOCAL_MAP = do0.e;
    public static final ComposeLambda SetLocalMap = do0.e;
    public static final ComposeLambda SET_COMPOSITE_KEY_HASH = do0.g;
    public static final ComposeLambda SetCompositeKeyHash = do0.g;
    public static final ComposeLambda SET_MODIFIER = do0.d;
    public static final ComposeLambda SetModifier = do0.d;

    private LayoutNodeSetters() {
    }

    public static final UiNodeFactory nodeFactory = do0.b::invoke;
    public static final NodeSetter setMeasurePolicy = do0.f;
    public static final NodeSetter setCompositionLocalMap = do0.e;
    public static final NodeSetter setCompositeKeyHash = do0.g;
    public static final NodeSetter setModifier = do0.d;
}
