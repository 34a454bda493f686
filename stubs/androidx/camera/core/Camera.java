// Stands for androidx.camera.core.Camera (CameraX, not served here).
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
