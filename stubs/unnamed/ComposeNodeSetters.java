// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class ComposeNodeSetters {
    public static final ComposeNodeConstructor constructor = do0.b::invoke;
    public static final CompositeKeyHashSetter setMeasurePolicy = do0.f::invoke;
    public static final CompositeKeyHashSetter setCompositionLocalMap = do0.e::invoke;
    public static final CompositeKeyHashSetter setCompositeKeyHash = do0.g::invoke;
    public static final CompositeKeyHashSetter setModifier = do0.d::invoke;

    private ComposeNodeSetters() {
    }
}
