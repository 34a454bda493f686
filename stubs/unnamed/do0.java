// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (typed as the
// last of their renamed type names, so they pass for each).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class do0 {
    public static final NodeConstructor b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeProperty f = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeProperty e = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeProperty g = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeProperty d = setter(ComposeUiNode.Companion.getSetModifier());

    private do0() {
    }

    private static NodeProperty setter(kotlin.jvm.functions.Function2 real) {
        return real::invoke;
    }
}
