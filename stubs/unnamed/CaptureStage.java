// Stands for CameraX's VirtualCameraAdapter as its still-capture lambda reads it: the stream-sharing use case.
package unnamed;

public final class CaptureStage {
    public final Object session;

    public CaptureStage(SharedStream session) {
        this.session = session;
    }
}
