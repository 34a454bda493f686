// Stands for Compose ui's SemanticsNode as the view translation helpers and the geometry sort read
// it: its id, its unmerged configuration, its layout node, bounds and children.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ViewNode implements SemanticsEntry {
    public final int id;
    public final NodeProperties properties;
    public TreeNode layoutInfo;
    public Rect bounds;
    public final List<ViewNode> children = new ArrayList<>();

    public ViewNode(int id, NodeProperties properties) {
        this.id = id;
        this.properties = properties;
    }

    public Rect getBounds() {
        return bounds;
    }

    @Override
    public Rect bounds() {
        return bounds;
    }

    /** getChildren with its default flags (mask 7). */
    public static List<ViewNode> getChildren(int mask, ViewNode node) {
        return node.children;
    }
}
