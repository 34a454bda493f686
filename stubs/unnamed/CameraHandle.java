// Stands for androidx.camera.core.impl.CameraInternal's release.
package unnamed;

public interface CameraHandle {
    PendingFuture release();

    Object getCameraInfo();
}
