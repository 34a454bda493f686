// Stands for androidx.camera.camera2.impl.Camera2ImplConfig (its device state and session capture
// callback options).
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

public final class v50 {
    public static final Config.Option<CameraDevice.StateCallback> h = Camera2ImplConfig.DEVICE_STATE_CALLBACK_OPTION;
    public static final Config.Option<CameraCaptureSession.CaptureCallback> k =
        Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION;

    private v50() {
    }
}
