// Stands for androidx.compose.ui.node.ComposeUiNode (its Companion), and for kotlin.jvm.functions.Function0 as
// ComposeUiNode's node constructor (one more name).
package unnamed;

public interface ComposeNodeFactory extends NodeConstructor {
    androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
