// Stands for CameraX's CaptureNode input as its error edge takes a request's failure.
package unnamed;

import androidx.core.util.Consumer;

public final class CaptureNode {
    public final Consumer<RequestFailure> errorListener;

    public CaptureNode(Consumer<RequestFailure> errorListener) {
        this.errorListener = errorListener;
    }
}
