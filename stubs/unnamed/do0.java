// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class do0 {
    public static final ep0 b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ue f = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ue e = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ue g = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ue d = setter(ComposeUiNode.Companion.getSetModifier());

    private do0() {
    }

    private static ue setter(kotlin.jvm.functions.Function2 real) {
        return real::invoke;
    }
}
