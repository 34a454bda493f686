// Stands for androidx.camera.camera2.interop.Camera2CameraInfo (CameraX, not served here): the
// Camera2 view of a stand-in camera (its id and lens facing).
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;

public final class Camera2CameraInfo {
    private final CameraInfoInternal info;

    private Camera2CameraInfo(CameraInfoInternal info) {
        this.info = info;
    }

    public static Camera2CameraInfo from(CameraInfo cameraInfo) {
        if (!(cameraInfo instanceof CameraInfoInternal)) {
            throw new IllegalArgumentException("CameraInfo doesn't contain Camera2 implementation.");
        }
        return new Camera2CameraInfo((CameraInfoInternal) cameraInfo);
    }

    public String getCameraId() {
        return info.getCameraId();
    }

    /** Only LENS_FACING is known for a camera made of image files; other keys give null. */
    @SuppressWarnings("unchecked")
    public <T> T getCameraCharacteristic(CameraCharacteristics.Key<T> key) {
        if (CameraCharacteristics.LENS_FACING.equals(key)) {
            Integer facing = info.getLensFacing() == CameraSelector.LENS_FACING_FRONT
                ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK;
            return (T) facing;
        }
        return null;
    }

    // getCameraCharacteristic and getCameraId under the names FaceStreamSession calls (a, b).
    public <T> T a(CameraCharacteristics.Key<T> key) {
        return getCameraCharacteristic(key);
    }

    public String getB() {
        return getCameraId();
    }
}
