// Stands for a camera2 availability callback that watches a camera's state.
package unnamed;

import android.hardware.camera2.CameraManager;

public class CameraStateWatcher extends CameraManager.AvailabilityCallback {
}
