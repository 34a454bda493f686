// Stands for CameraPipe's OutputStream mirror mode (camera-camera2-pipeline, not served; nothing reads one here).
package unnamed;

public interface MirrorModeSpec {
}
