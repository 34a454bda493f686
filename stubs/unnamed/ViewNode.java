// Stands for Compose ui's SemanticsNode as the view translation helpers read it: its id and its
// unmerged configuration.
package unnamed;

public final class ViewNode {
    public final int id;
    public final NodeProperties properties;

    public ViewNode(int id, NodeProperties properties) {
        this.id = id;
        this.properties = properties;
    }
}
