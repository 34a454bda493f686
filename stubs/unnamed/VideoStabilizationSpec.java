// Stands for CameraPipe's OutputStream video stabilization mode (camera-camera2-pipeline, not served; nothing reads one here).
package unnamed;

public interface VideoStabilizationSpec {
}
