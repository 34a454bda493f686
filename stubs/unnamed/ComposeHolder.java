// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion).
package unnamed;

public final class ComposeHolder {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeHolder() {
    }
}
