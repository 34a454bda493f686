// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion).
package unnamed;

public final class UiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = Companion;
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = Companion;

    private UiNode() {
    }
}
