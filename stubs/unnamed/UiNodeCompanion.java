// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class UiNodeCompanion {
    public static final NodeConstructor nodeConstructor = do0.b;
    public static final ComposeLambda setMeasurePolicy = do0.f;
    public static final ComposeLambda setLocals = do0.e;
    public static final ComposeLambda setKeyHash = do0.g;
    public static final ComposeLambda setModifier = do0.d;

    private UiNodeCompanion() {
    }
}
