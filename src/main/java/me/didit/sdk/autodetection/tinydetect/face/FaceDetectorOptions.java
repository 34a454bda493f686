package me.didit.sdk.autodetection.tinydetect.face;

import unnamed.DefaultArgsMarker;

/** Tuning knobs for the on-device face finder. */
public final class FaceDetectorOptions {
    public static final int $stable = 0;

    /** Lowest detection score a box needs to be reported. Boxes below this line are discarded before NMS. */
    private final float minDetectionConfidence;

    /** IoU overlap above which two face boxes are merged into one. Lower values suppress duplicates more aggressively. */
    private final float minSuppressionThreshold;

    /**
     * Values are stored as given; no range check is made here.
     */
    public FaceDetectorOptions(
            final float minDetectionConfidence,
            final float minSuppressionThreshold) {
        this.minDetectionConfidence = minDetectionConfidence;
        this.minSuppressionThreshold = minSuppressionThreshold;
    }

    /** Uses the defaults (0.5 and 0.3) for the parameters whose bit is set in {@code mask}. */
    public FaceDetectorOptions(
            final float minDetectionConfidence,
            final float minSuppressionThreshold,
            final int mask,
            final DefaultArgsMarker marker) {
        // Bit 1 of mask selects the default confidence 0.5 and bit 2 the default threshold 0.3.
        // For example, mask 3 gives (0.5, 0.3) whatever was passed, and mask 0 keeps both
        // arguments.
        this((mask & 1) != 0 ? 0.5f : minDetectionConfidence, (mask & 2) != 0 ? 0.3f : minSuppressionThreshold);
    }

    public FaceDetectorOptions() {
        this(0.5f, 0.3f);
    }

    public final float getMinDetectionConfidence() {
        return minDetectionConfidence;
    }

    public final float getMinSuppressionThreshold() {
        return minSuppressionThreshold;
    }
}
