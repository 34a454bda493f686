// Stands for CameraX's CameraEffect: the surface processor it runs.
package unnamed;

public final class SurfaceEffect {
    public final Object processor;

    public SurfaceEffect(SurfaceProcessor processor) {
        this.processor = processor;
    }
}
