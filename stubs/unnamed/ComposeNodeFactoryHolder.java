// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion, which the compiled layouts touch first).
package unnamed;

public final class ComposeNodeFactoryHolder {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeNodeFactoryHolder() {
    }
}
