// Stands for androidx.camera.core.CameraControl's zoom (hands on to the camera stand-in).
package unnamed;

import androidx.camera.core.CameraControl;

public final class ZoomControl {
    private final CameraControl control;

    public ZoomControl(CameraControl control) {
        this.control = control;
    }

    public void setZoomRatio(float ratio) {
        control.setZoomRatio(ratio);
    }
}
