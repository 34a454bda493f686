// Stands for CameraPipe's OutputStream dynamic range profile (camera-camera2-pipeline, not served; nothing reads one here).
package unnamed;

public interface DynamicRangeSpec {
}
