// Stands for a RendererControl's listener and frame type (unidentified).
package unnamed;

public interface RendererConfig {
}
