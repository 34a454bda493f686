// Stands for CameraPipe's camera state base (camera-camera2-pipeline, not served).
package unnamed;

public abstract class CameraState2 {
}
