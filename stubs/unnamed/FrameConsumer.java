// Stands for CameraX's ImageReaderProxy.OnImageAvailableListener, merged by R8 with the camera
// frame listener; each implementer takes only the calls of its own kind.
package unnamed;

public interface FrameConsumer {
    default void onImageAvailable(ImageSource reader) {
        throw new UnsupportedOperationException("not an image reader listener");
    }

    default void onFrame(FrameProxy frame) {
        throw new UnsupportedOperationException("not a frame listener");
    }
}
