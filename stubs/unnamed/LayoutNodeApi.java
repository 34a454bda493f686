// Stands for androidx.compose.ui.node.ComposeUiNode, whose Companion the compiled code touches before the setters.
package unnamed;

public final class LayoutNodeApi {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    private LayoutNodeApi() {
    }
}
