// Stands for Compose ui's LayoutNode as the comparators read it: its parent, depth, place order,
// z index, placement and layout direction.
package unnamed;

public class TreeNode {
    public final TreeNode parent;
    public final int depth;
    public int placeOrder;
    public boolean placed;
    public float zIndex;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public TreeNode(TreeNode parent) {
        this.parent = parent;
        this.depth = parent == null ? 0 : parent.depth + 1;
    }

    public TreeNode parent() {
        return parent;
    }

    public int placeOrder() {
        return placeOrder;
    }
}
