// Stands for CameraX's StreamSharing use case as its virtual camera reads it: the node that processes its surfaces.
package unnamed;

public final class SharedStream {
    public final Object pipeline;

    public SharedStream(CapturePipeline pipeline) {
        this.pipeline = pipeline;
    }
}
