// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion, under the R8 name c0).
package unnamed;

public final class ComposeUiNodes {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c0 = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNodes() {
    }
}
