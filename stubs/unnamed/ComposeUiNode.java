// Stands for androidx.compose.ui.node.ComposeUiNode.Companion as an older Compose gave it: the node constructor and
// setters, with density and layout direction set one by one. Compose 1.7 gives a node both with the composition
// locals (SetResolvedCompositionLocals), so those two setters leave the node as it is.
package unnamed;

public final class ComposeUiNode {
    public static final NodeConstructor Constructor = do0.b;
    public static final ComposeSetter SetMeasurePolicy = do0.f;
    public static final ComposeSetter SetModifier = do0.d;
    public static final ComposeSetter SetDensity = (node, value) -> Unit.INSTANCE;
    public static final ComposeSetter SetLayoutDirection = (node, value) -> Unit.INSTANCE;

    private ComposeUiNode() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
