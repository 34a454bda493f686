// Stands for androidx.camera.core.ImageProxy.toBitmap (an extension CameraX gives).
package unnamed;

import android.graphics.Bitmap;

public final class ImageConverter {
    private ImageConverter() {
    }

    public static Bitmap toBitmap(ImageProxy image) {
        return image.toBitmap();
    }
}
