// Stands for androidx.compose.ui.node.ComposeUiNode.Companion, read before its node constructor and setters.
package unnamed;

public final class ComposeNodeCompanionHolder {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeNodeCompanionHolder() {
    }
}
