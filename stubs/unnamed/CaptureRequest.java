// Stands for androidx.camera.core.imagecapture.ProcessingRequest as the capture node reads it.
package unnamed;

public class CaptureRequest {
    public final int requestId;

    public CaptureRequest(int requestId) {
        this.requestId = requestId;
    }
}
