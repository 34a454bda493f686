// Stands for Compose ui's FocusTargetNode as the focus comparator reads it: the layout node it sits
// on, and whether that node is placed and attached (FocusTraversal's isEligibleForFocusSearch).
package unnamed;

public final class FocusEntry {
    public final TreeNode node;
    public final boolean attached;

    public FocusEntry(TreeNode node, boolean attached) {
        this.node = node;
        this.attached = attached;
    }
}
