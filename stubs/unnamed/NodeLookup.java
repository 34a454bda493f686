// Stands for Compose ui's DelegatableNodeKt: requireLayoutNode (the layout node a focus target sits on) and the pop of its node visits' stack.
package unnamed;

public final class NodeLookup {
    private NodeLookup() {
    }

    public static TreeNode nodeOf(FocusEntry entry) {
        return entry.node;
    }

    public static TreeNode requireLayoutNode(ModifierNode node) {
        return node.layoutNode;
    }

    /** The last node pushed, taken off the stack; null when there is no stack or it is empty. */
    public static ModifierNode pop(GrowableVector stack) {
        if (stack == null || stack.vector.isEmpty()) {
            return null;
        }
        return (ModifierNode) stack.vector.removeAt(stack.vector.getSize() - 1);
    }
}
