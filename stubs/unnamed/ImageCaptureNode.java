// Stands for androidx.camera.core.imagecapture.CaptureNode: the request being captured and what it
// does with an image or a failure.
package unnamed;

public abstract class ImageCaptureNode {
    public Object currentRequest;

    public abstract void handleImage(CapturedImage image);

    public abstract void handleFailure(CaptureFailure failure);
}
