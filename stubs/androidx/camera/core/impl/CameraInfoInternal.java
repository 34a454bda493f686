// Stands for androidx.camera.core.impl.CameraInfoInternal (CameraX, not served here).
package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

public interface CameraInfoInternal extends CameraInfo {
    String getCameraId();
}
