// Stands for androidx.compose.ui.node.ComposeUiNode, whose Companion the compiled code touches before the setters.
package unnamed;

public final class ComposeRuntime {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeRuntime() {
    }
}
