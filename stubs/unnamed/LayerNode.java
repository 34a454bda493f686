// Stands for a vector animation layer node (unidentified).
package unnamed;

public abstract class LayerNode {
}
