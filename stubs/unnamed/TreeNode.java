// Stands for Compose ui's LayoutNode as the comparators and the focus search read it: its parent, depth,
// place order, z index, placement, layout direction and modifier node chain.
package unnamed;

public class TreeNode {
    public final TreeNode parent;
    public final int depth;
    public int placeOrder;
    public boolean placed;
    public float zIndex;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final NodeChainList nodes = new NodeChainList();

    public TreeNode(TreeNode parent) {
        this.parent = parent;
        this.depth = parent == null ? 0 : parent.depth + 1;
    }

    public TreeNode parent() {
        return parent;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int placeOrder() {
        return placeOrder;
    }

    /** A request for the node's next layout (LocalProvider's kind 19). */
    public boolean layoutRequested;

    public void markDirty() {
        layoutRequested = true;
    }
}
