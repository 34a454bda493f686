// Stands for Compose ui's DelegatingNode: a modifier node whose delegates chain from delegate through child.
package unnamed;

public class DelegatingUiNode extends ModifierNode {
    public ModifierNode delegate;
}
