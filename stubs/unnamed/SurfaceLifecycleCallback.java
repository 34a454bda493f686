// Stands for the camera plugin's TextureRegistry.SurfaceProducer.Callback: when Flutter lets the
// producer's surface go, the CameraX request is told no surface will come.
package unnamed;

import io.flutter.view.TextureRegistry;

public final class SurfaceLifecycleCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final SurfaceRequest request;

    public SurfaceLifecycleCallback(SurfaceRequest request, byte kind) {
        this.request = request;
    }

    public void onSurfaceCleanup() {
        request.willNotProvideSurface();
    }
}
