// Stands for androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees.
package unnamed;

import android.view.Surface;

public final class RotationUtils {
    private RotationUtils() {
    }

    public static int toDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
