// Stands for androidx.compose.ui.node.ComposeUiNode.Companion, which the compiled code touches before the setters.
package unnamed;

public final class ComposeNodeInitializer {
    private ComposeNodeInitializer() {
    }

    public static final androidx.compose.ui.node.ComposeUiNode.Companion INSTANCE = androidx.compose.ui.node.ComposeUiNode.Companion;
}
