// Stands for CameraPipe's opened camera device (camera-camera2-pipeline, not served; nothing reads one here).
package unnamed;

public interface CameraDeviceHandle {
}
