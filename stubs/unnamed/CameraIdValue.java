// Stands for CameraPipe's CameraId value class (camera-camera2-pipeline, not served): its toString.
package unnamed;

public final class CameraIdValue {
    public static String describe(String value) {
        return "CameraId(value=" + value + ")";
    }
}
