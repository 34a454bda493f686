// Stands for androidx.camera.camera2.interop.Camera2Interop (CameraX, not served here). The
// stand-in cameras have one sensor each and no Camera2 session, so the options are only kept.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCaptureSession;

public final class Camera2Interop {
    private Camera2Interop() {
    }

    public static final class Extender<T> {
        private final T baseBuilder;
        private String physicalCameraId;
        private CameraCaptureSession.CaptureCallback sessionCaptureCallback;

        public Extender(T baseBuilder) {
            this.baseBuilder = baseBuilder;
        }

        public Extender<T> setPhysicalCameraId(String cameraId) {
            physicalCameraId = cameraId;
            return this;
        }

        public Extender<T> setSessionCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
            sessionCaptureCallback = callback;
            return this;
        }
    }
}
