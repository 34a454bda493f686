// Stands for CameraX's SurfaceRequest.Result: how a provided surface was used (code) and the surface.
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
