// Stands for CameraX's CameraInfo unwrapping (Camera2CameraInfo.from when the Camera2 view is asked
// for): the camera info seen as the given type, or null when it is not one.
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class od6 {
    private od6() {
    }

    public static Object b(Object cameraInfo, KClass<?> type) {
        Class<?> wanted = JvmClassMappingKt.getJavaClass(type);
        if (wanted == Camera2CameraInfo.class && cameraInfo instanceof CameraInfoInternal) {
            return Camera2CameraInfo.from((CameraInfo) cameraInfo);
        }
        return wanted.isInstance(cameraInfo) ? cameraInfo : null;
    }
}
