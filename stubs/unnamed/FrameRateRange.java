// Stands for CameraPipe's OutputStream frame-rate setting (camera-camera2-pipeline, not served): a value class of a long.
package unnamed;

public final class FrameRateRange {
    public final long value;

    public FrameRateRange(long value) {
        this.value = value;
    }

    public static boolean isSameValue(long first, long second) {
        return first == second;
    }
}
