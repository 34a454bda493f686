// Stands for Compose ui's TailModifierNode: the node at the end of a layout node's modifier chain.
package unnamed;

public class TailNode extends ModifierNode {
}
