// Stands for CameraX's imagecapture CaptureError: a request's id and its ImageCaptureException.
package unnamed;

public final class RequestFailure {
    public final int requestId;
    public final CaptureException exception;

    public RequestFailure(int requestId, CaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
