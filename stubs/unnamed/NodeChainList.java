// Stands for Compose ui's NodeChain: a layout node's modifier nodes, from head to tail.
package unnamed;

public final class NodeChainList {
    public ModifierNode head;
    public ModifierNode tail;
}
