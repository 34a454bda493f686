// Stands for androidx.camera.core.Camera as bound to a lifecycle (hands on to the camera stand-in).
package unnamed;

import androidx.camera.core.Camera;

public final class BoundCamera {
    private final Camera camera;

    public BoundCamera(Camera camera) {
        this.camera = camera;
    }

    public Object getControl() {
        return new ZoomControl(camera.getCameraControl());
    }
}
