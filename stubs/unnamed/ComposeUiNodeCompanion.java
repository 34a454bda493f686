// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion).
package unnamed;

public final class ComposeUiNodeCompanion {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNodeCompanion() {
    }
}
