// Stands for CameraX's SurfaceProcessor as it receives an output surface (deliver = onOutputSurface).
package unnamed;

public interface OutputSink {
    void deliver(SurfaceOutputResult output);
}
