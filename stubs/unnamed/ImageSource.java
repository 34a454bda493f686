// Stands for androidx.camera.core.impl.ImageReaderProxy (its latest image).
package unnamed;

public interface ImageSource {
    CapturedImage acquireLatestImage();
}
