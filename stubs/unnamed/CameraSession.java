// Stands for CameraPipe's capture session (camera-camera2-pipeline, not served; nothing reads one here).
package unnamed;

public interface CameraSession {
}
