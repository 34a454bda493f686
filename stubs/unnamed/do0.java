// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (typed as the
// last of their renamed type names, so they pass for each).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class do0 {
    public static final NodeConstructor b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ComposeLambda f = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeLambda e = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeLambda g = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeLambda d = setter(ComposeUiNode.Companion.getSetModifier());

    private do0() {
    }

    private static ComposeLambda setter(kotlin.jvm.functions.Function2 real) {
        return real::invoke;
    }
}
