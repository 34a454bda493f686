// Stands for the view a RendererControl draws into (unidentified).
package unnamed;

public interface RenderTarget {
}
