// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion).
package unnamed;

public final class eo0 {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c0 = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c = c0;

    private eo0() {
    }
}
