// Stands for Compose ui's DelegatableNodeKt.requireLayoutNode: the layout node a focus target sits on.
package unnamed;

public final class NodeLookup {
    private NodeLookup() {
    }

    public static TreeNode nodeOf(FocusEntry entry) {
        return entry.node;
    }
}
