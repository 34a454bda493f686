// Stands for androidx.camera.core.ImageCaptureException as a capture callback receives it.
package unnamed;

public class CaptureError extends androidx.camera.core.ImageCaptureException {
    public CaptureError(int imageCaptureError, String message, Throwable cause) {
        super(imageCaptureError, message, cause);
    }
}
