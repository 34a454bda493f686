// Stands for the unidentified wrapper NodeWrapperFactory makes: a node with its mode.
package unnamed;

public final class WrappedNode {
    public final BaseNode node;
    public final WrapMode mode;

    public WrappedNode(BaseNode node, WrapMode mode) {
        this.node = node;
        this.mode = mode;
    }
}
