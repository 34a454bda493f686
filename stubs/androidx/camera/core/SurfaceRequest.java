// Stands for androidx.camera.core.SurfaceRequest (CameraX, not served here). The stand-in camera
// has no Surface to draw into: the preview's frames reach the requester as bitmaps instead.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import androidx.core.util.Consumer;

public final class SurfaceRequest {
    private final Size resolution;
    private volatile Consumer<Bitmap> frameListener;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Stand-in: where the preview's frames go (called on the camera's thread). */
    public void setFrameListener(Consumer<Bitmap> listener) {
        frameListener = listener;
    }

    void deliver(Bitmap frame) {
        Consumer<Bitmap> listener = frameListener;
        if (listener != null) listener.accept(frame);
    }
}
