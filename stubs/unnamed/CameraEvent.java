// Stands for CameraPipe's camera event base (camera-camera2-pipeline, not served).
package unnamed;

public abstract class CameraEvent {
}
