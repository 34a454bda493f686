// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class UiNodeUpdaters {
    public static final ComposeNodeFactory nodeConstructor = do0.b;
    public static final ComposeSetter setMeasurePolicy = do0.f;
    public static final ComposeSetter setLocalMap = do0.e;
    public static final ComposeSetter setCompositeKeyHash = do0.g;
    public static final ComposeSetter setModifier = do0.d;

    private UiNodeUpdaters() {
    }
}
