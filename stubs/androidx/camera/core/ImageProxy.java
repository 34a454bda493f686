// Stands for androidx.camera.core.ImageProxy (CameraX, not served here).
package androidx.camera.core;

import android.graphics.Rect;
import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Rect getCropRect();

    void setCropRect(Rect rect);

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();

        // getRowStride and getPixelStride under the names FaceStreamSession calls (b, g).
        default int b() {
            return getRowStride();
        }

        default int g() {
            return getPixelStride();
        }
    }

    // getPlanes and getImageInfo under the names FaceStreamSession calls (c, n).
    default PlaneProxy[] c() {
        return getPlanes();
    }

    default ImageInfo n() {
        return getImageInfo();
    }
}
