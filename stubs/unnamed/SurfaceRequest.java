// Stands for androidx.camera.core.SurfaceRequest as the camera plugin reads it: the resolution
// wanted and the surface provided for it, with the consumer told once CameraX is done with it.
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size resolution;
    /** The request's dynamic range: standard, as CameraX's default. */
    public final DynamicRangeInfo camera = DynamicRangeInfo.SDR;
    private Surface surface;
    private Executor executor;
    private Consumer<Object> onDone;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    /** The surface provided, or null. */
    public Surface getSurface() {
        return surface;
    }

    /** CameraX is done with the surface: the consumer is told on its executor. */
    public void release() {
        if (onDone != null) {
            Consumer<Object> done = onDone;
            onDone = null;
            executor.execute(() -> done.accept(surface));
        }
    }

    public boolean willNotProvideSurface() {
        boolean pending = surface == null;
        surface = null;
        return pending;
    }
}
