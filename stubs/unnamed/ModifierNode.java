// Stands for androidx.compose.ui.Modifier.Node as the node traversal reads it: its kind sets, its neighbours in the chain, itself as node, whether it is attached, and the layout node it sits on.
package unnamed;

public abstract class ModifierNode {
    public final ModifierNode node = this;
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode parent;
    public ModifierNode child;
    public boolean isAttached;
    public TreeNode layoutNode;
}
