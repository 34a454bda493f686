// Stands for androidx.camera.core.impl.ImageCaptureConfig (CameraX, not served here): the option of
// ImageCapture's capture mode.
package androidx.camera.core.impl;

public final class ImageCaptureConfig {
    public static final Config.Option<Integer> OPTION_IMAGE_CAPTURE_MODE =
        Config.Option.create("camerax.core.imageCapture.captureMode", int.class);

    private ImageCaptureConfig() {
    }
}
