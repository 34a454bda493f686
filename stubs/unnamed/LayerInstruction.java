// Stands for the layer a LayerDrawer draws (unidentified vector layer).
package unnamed;

public interface LayerInstruction {
}
