// Stands for CameraX's capture request as a camera session sees it (its holder of the processing
// request).
package unnamed;

public class CaptureRequestWrapper {
    public Object holder;
}
