// Stands for CameraX's ImageCaptureControl (complete = unlockFlashMode, once a request is done).
package unnamed;

public interface CaptureControl {
    void complete();
}
