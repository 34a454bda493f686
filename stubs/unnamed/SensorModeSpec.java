// Stands for CameraPipe's OutputStream sensor pixel mode (camera-camera2-pipeline, not served): a value class of a long.
package unnamed;

public final class SensorModeSpec {
    public final long value;

    public SensorModeSpec(long value) {
        this.value = value;
    }

    public static boolean isSameValue(long first, long second) {
        return first == second;
    }
}
