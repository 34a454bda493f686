// Stands for the holder through which a surface request's callback reaches TextureViewRenderer.
package unnamed;

public final class RendererRef {
    public final Object renderer;

    public RendererRef(Object renderer) {
        this.renderer = renderer;
    }
}
