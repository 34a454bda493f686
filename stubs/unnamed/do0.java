// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (typed as the
// last of their renamed type names, so they pass for each).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class do0 {
    public static final ComposeNodeFactory b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ComposeSetter f = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeSetter e = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeSetter g = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeSetter d = setter(ComposeUiNode.Companion.getSetModifier());

    private do0() {
    }

    private static ComposeSetter setter(kotlin.jvm.functions.Function2 real) {
        return real::invoke;
    }
}
