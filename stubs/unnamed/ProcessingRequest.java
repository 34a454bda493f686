// Stands for androidx.camera.core.imagecapture.ProcessingRequest: its id and the capture callback.
package unnamed;

public class ProcessingRequest {
    public final int requestId;
    public final Callback callback;

    public ProcessingRequest(int requestId, Callback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    /** Stands for TakePictureCallback's capture start. */
    public interface Callback {
        void onCaptureStarted();
    }
}
