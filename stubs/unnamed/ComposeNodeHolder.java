// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion as Node).
package unnamed;

public final class ComposeNodeHolder {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Node = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeNodeHolder() {
    }
}
