/*
 * Describes one output stream: its id, pixel format, size, label and optional video stabilization,
 * dynamic range, frame rate, sensor mode and mirror settings. isSupported rejects only one
 * combination of frame rate and sensor mode values. cache is the only mutable field, is not set by
 * the constructor, and starts as null.
 */
package unnamed;

import android.util.Size;

public final class OutputConfig {
    public final DynamicRangeSpec dynamicRange;

    public final int format;
    public final FrameRateRange frameRateRange;

    public final String label;

    public final int outputId;
    public final MirrorModeSpec mirrorMode;
    public final SensorModeSpec sensorMode;
    public final Size size;
    public OutputCache cache;
    public final VideoStabilizationSpec videoStabilization;

    public OutputConfig(final int outputId, final int format, final VideoStabilizationSpec videoStabilization, final DynamicRangeSpec dynamicRange, final FrameRateRange frameRateRange, final SensorModeSpec sensorMode, final Size size, final String label, final MirrorModeSpec mirrorMode) {
        // The getClass calls throw NullPointerException at once for a null size or label, so a bad
        // config fails here rather than later.
        size.getClass();
        label.getClass();
        this.outputId = outputId;
        this.size = size;
        this.format = format;
        this.label = label;
        this.dynamicRange = dynamicRange;
        this.videoStabilization = videoStabilization;
        this.frameRateRange = frameRateRange;
        this.mirrorMode = mirrorMode;
        this.sensorMode = sensorMode;
    }

    /**
     * Returns false only when a frame rate range is set with a value other than 0, 1 or 3, and a
     * sensor mode is also set with a value other than 0 or 1. Example: frame rate 2 with sensor
     * mode 2 gives false; frame rate 2 with no sensor mode gives true.
     */
    public final boolean isSupported() {
        final FrameRateRange frameRateRange = this.frameRateRange;
        if (frameRateRange != null) {
            final long value = frameRateRange.value;
            if (!FrameRateRange.isSameValue(value, 0L) && !FrameRateRange.isSameValue(value, 1L) && !FrameRateRange.isSameValue(value, 3L)) {
                final SensorModeSpec sensorMode = this.sensorMode;
                if (sensorMode != null) {
                    final long sensorValue = sensorMode.value;
                    if (!SensorModeSpec.isSameValue(sensorValue, 0L) && !SensorModeSpec.isSameValue(sensorValue, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(this.outputId, "Output-");
    }
}
