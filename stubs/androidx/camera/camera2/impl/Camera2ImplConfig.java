// Stands for androidx.camera.camera2.impl.Camera2ImplConfig (CameraX, not served here): the Camera2
// options a use case can carry (capture request values, device and session callbacks).
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.impl.Config;

public final class Camera2ImplConfig {
    public static final String CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option.";

    public static final Config.Option<CameraDevice.StateCallback> DEVICE_STATE_CALLBACK_OPTION =
        Config.Option.create("camera2.cameraDevice.stateCallback", CameraDevice.StateCallback.class);

    public static final Config.Option<CameraCaptureSession.CaptureCallback> SESSION_CAPTURE_CALLBACK_OPTION =
        Config.Option.create("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);

    private Camera2ImplConfig() {
    }

    /** The option that holds the value of [key] for the use case's capture requests. */
    public static Config.Option<Object> createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return Config.Option.create(CAPTURE_REQUEST_ID_STEM + key.getName(), Object.class, key);
    }
}
