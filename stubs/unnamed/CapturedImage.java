// Stands for androidx.camera.core.ImageProxy as the capture node receives it.
package unnamed;

public interface CapturedImage extends AutoCloseable {
    @Override
    void close();
}
