// Stands for mobile_scanner's scan failure listener: the frame is released once and the error
// text goes to the analyzer's error callback.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameFailureListener implements FailureListener {
    private final BarcodeCamera camera;
    private final AtomicBoolean released;
    private final FrameRef frame;
    private final ImageProxy image;

    public FrameFailureListener(BarcodeCamera camera, AtomicBoolean released, FrameRef frame, ImageProxy image, byte kind) {
        this.camera = camera;
        this.released = released;
        this.frame = frame;
        this.image = image;
    }

    @Override
    public void onFailure(Exception exception) {
        BarcodeCamera.releaseFrame(released, frame, image);
        String message = exception.getLocalizedMessage();
        camera.analyzeErrorCallback.invoke(message != null ? message : exception.toString());
    }
}
