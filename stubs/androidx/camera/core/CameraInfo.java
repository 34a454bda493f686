// Stands for androidx.camera.core.CameraInfo (CameraX, not served here).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    int getLensFacing();

    boolean hasFlashUnit();

    LiveData<ZoomState> getZoomState();

    LiveData<CameraState> getCameraState();

    /** The stand-in cameras give upright frames, so no turn is needed at any display rotation. */
    default int getSensorRotationDegrees(int relativeRotation) {
        return 0;
    }

    /** getSensorRotationDegrees under the name FaceStreamSession calls. */
    default int E(int relativeRotation) {
        return getSensorRotationDegrees(relativeRotation);
    }
}
