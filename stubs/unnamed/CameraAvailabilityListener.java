// Stands for android.hardware.camera2.CameraManager.AvailabilityCallback as CameraX registers it.
package unnamed;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
}
