// Stands for CameraX's TakePictureManager as its capture-request callback reads it: the image
// pipeline that hears a failure and the capture control it hands back.
package unnamed;

public final class CaptureTask {
    public final CaptureCallbacks callbacks;
    public final CaptureControl request;

    public CaptureTask(CaptureCallbacks callbacks, CaptureControl request) {
        this.callbacks = callbacks;
        this.request = request;
    }
}
