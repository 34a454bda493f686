// Stands for CameraX's SurfaceProcessorNode: its effect (null when none).
package unnamed;

public final class CapturePipeline {
    public final SurfaceEffect effect;

    public CapturePipeline(SurfaceEffect effect) {
        this.effect = effect;
    }
}
