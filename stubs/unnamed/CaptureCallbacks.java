// Stands for CameraX's ImagePipeline as it hands a capture error to its capture node.
package unnamed;

public final class CaptureCallbacks {
    public final Object node;

    public CaptureCallbacks(Object node) {
        this.node = node;
    }
}
