// Stands for androidx.camera.core.imagecapture.CaptureNode's failed request: its id and error.
package unnamed;

public final class CaptureFailure {
    public final int requestId;
    public final CaptureException error;

    public CaptureFailure(int requestId, CaptureException error) {
        this.requestId = requestId;
        this.error = error;
    }
}
