// Stands for androidx.camera.core.ImageCapture (CameraX, not served here): a still is the JPEG of
// the frame the bound camera shows now (the image file's own bytes when it is a JPEG), cropped by
// the view port like the preview.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    private final int captureMode;

    ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
        CameraInternal camera = getCamera();
        if (camera == null) {
            fail(executor, callback, ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null);
            return;
        }
        // The still is the frame the camera already shows, read on the caller's thread before the
        // executor gets the result, whereas CameraX captures a new frame asynchronously.
        Bitmap frame = camera.latestFrame();
        if (frame == null) {
            fail(executor, callback, ERROR_CAPTURE_FAILED, "The camera gave no image", null);
            return;
        }
        byte[] jpeg;
        try {
            jpeg = jpegOf(camera.latestFrameFile(), frame);
        } catch (IOException e) {
            fail(executor, callback, ERROR_FILE_IO, "Cannot read the camera's image", e);
            return;
        }
        final ImageProxy image = new BufferImageProxy(ImageFormat.JPEG, frame.getWidth(), frame.getHeight(),
            ByteBuffer.wrap(jpeg), 0, 0, System.nanoTime(), getViewPortCropRect(), null);
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    private static byte[] jpegOf(File file, Bitmap frame) throws IOException {
        if (file != null) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) return bytes;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is fixed at 95 whatever the capture mode; CameraX's default JPEG quality follows
        // the mode, 100 for maximize quality and 95 for minimize latency.
        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private static void fail(Executor executor, final OnImageCapturedCallback callback, int code, String message,
                             Throwable cause) {
        final ImageCaptureException error = new ImageCaptureException(code, message, cause);
        executor.execute(() -> callback.onError(error));
    }

    public static final class Builder implements ExtendableBuilder {
        private final MutableOptionsBundle options = MutableOptionsBundle.create();

        public Builder setCaptureMode(int captureMode) {
            options.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, captureMode);
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(options.retrieveOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE,
                CAPTURE_MODE_MINIMIZE_LATENCY));
        }

        @Override
        public MutableOptionsBundle getMutableConfig() {
            return options;
        }

        // The options and build under the names FaceStreamSession calls (a, c).
        public MutableOptionsBundle getA() {
            return options;
        }

        public ImageCapture c() {
            return build();
        }
    }

    /** takePicture under the name FaceStreamSession calls. */
    public void L(Executor executor, OnImageCapturedCallback callback) {
        takePicture(executor, callback);
    }
}
