// Stands for androidx.camera.core.CameraInfo (CameraX, not served here).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    int getLensFacing();

    boolean hasFlashUnit();

    LiveData<ZoomState> getZoomState();

    LiveData<CameraState> getCameraState();
}
