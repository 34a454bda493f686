package me.didit.sdk.features.face.camera;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ConstructorMarker;
import unnamed.SetFactory;

/**
 * Frame-rate helpers: a throttle that drops frames arriving faster than the target rate, and a selector
 * that picks the auto-exposure target range closest to a requested rate.
 */
public final class ChromeFrameRate {

    /**
     * Shared instance; the constructor is private, so all callers use this one object.
     */
    public static final ChromeFrameRate INSTANCE = new ChromeFrameRate();

    /** Converts a frame duration in nanoseconds to a frame rate. */
    private static final double NANOSECONDS_PER_SECOND = 1000000000.0;
    /** Auto-exposure range selection: weighted penalty distance to the target frame rate (milli-fps). */
    private static final int MIN_FPS_THRESHOLD = 8000;
    private static final int MAX_FPS_DIFF_THRESHOLD = 5000;
    private static final int MIN_FPS_LOW_VALUE_WEIGHT = 1;
    private static final int MIN_FPS_HIGH_VALUE_WEIGHT = 4;
    private static final int MAX_FPS_LOW_DIFF_WEIGHT = 1;
    private static final int MAX_FPS_HIGH_DIFF_WEIGHT = 3;
    /** Device models whose reported auto-exposure fps ranges are unreliable. */
    public static final Set<String> AE_RANGE_BUGGY_MODELS = SetFactory.setOf(new String[]{"Pixel 3", "Pixel 3 XL"});
    public static final int $stable = 8;

    private ChromeFrameRate() {
    }

    /**
     * Frame throttle: drops a frame that arrives sooner than the target interval, minus a tolerated
     * deviation and the accumulated drift, so the delivered frame rate holds the target.
     */
    public static final class Limiter {
        private final long targetDeltaUs;
        private long lastDeliveredUs;
        private long accumulatedDriftUs;
        private final long maxDeltaDeviationUs;
        /** A gap longer than this (µs, 1 s) resets the limiter. */
        @Deprecated
        public static final long MAX_TIME_BETWEEN_FRAMES_US = 1_000_000L;
        /** Tolerated deviation from the target delta (20%). */
        @Deprecated
        public static final float MAX_DELTA_DEVIATION_FACTOR = 0.20f;
        private static final Companion Companion = new Companion(null);
        public static final int $stable = 8;

        /** @param fps the target delivered frame rate. */
        public Limiter(int fps) {
            // At 20 fps the target delta is 50000 µs and the tolerated deviation is 10000 µs.
            this.targetDeltaUs = Math.round(1_000_000.0 / fps);
            this.maxDeltaDeviationUs = (long) (targetDeltaUs * MAX_DELTA_DEVIATION_FACTOR);
        }

        /**
         * True if the frame at {@code timestampUs} should be dropped to hold the target rate. When the clock
         * goes backwards or after a long gap, the frame is delivered and the drift is reset. The accumulated
         * drift is capped at half the target delta.
         */
        public boolean drop(long timestampUs) {
            // lastDeliveredUs starts at 0, so the first frame is delivered through the reset
            // branch only when its timestamp exceeds 1 s; otherwise it goes through the normal
            // threshold check.
            long delta = timestampUs - lastDeliveredUs;
            // Clock went backwards or a long gap: always deliver, reset.
            if (delta < 0 || delta > MAX_TIME_BETWEEN_FRAMES_US) {
                lastDeliveredUs = timestampUs;
                accumulatedDriftUs = 0;
                return false;
            }
            // At 20 fps with no drift, any frame arriving less than 40000 µs after the last
            // delivered one is dropped.
            if (delta < targetDeltaUs - maxDeltaDeviationUs - accumulatedDriftUs) {
                return true;   // arrived too early
            }
            lastDeliveredUs = timestampUs;
            // Drift is positive when frames arrive late and lowers the next drop threshold; it
            // goes negative when they arrive early and raises it. Only the upper side is capped,
            // at half the target delta (25000 µs at 20 fps). Example: a delta of 60000 µs at 20
            // fps gives a drift of +10000, so the next threshold is 30000 µs.
            accumulatedDriftUs = Math.min(accumulatedDriftUs + (delta - targetDeltaUs), targetDeltaUs / 2L);
            return false;
        }

        public static final class Companion {
            public Companion(ConstructorMarker marker) {
                this();
            }

            private Companion() {
            }
        }
    }

    /**
     * The auto-exposure target range closest to {@code targetFps}, or null when {@code ranges} is empty.
     * On equal penalties the earlier range wins.
     */
    public static FpsRange aeTargetRange(java.util.List<FpsRange> ranges, int targetFps) {
        if (ranges.isEmpty()) {
            return null;
        }
        // The range is in milli-fps when its upper bound exceeds 1000, else plain fps; normalized to
        // milli-fps either way so the 8000/5000 penalty thresholds apply directly.
        int scale = ranges.get(0).getUpper() > 1000 ? 1 : 1000;
        // Requested fps is converted to milli-fps, e.g. 30 becomes 30000.
        int target = targetFps * 1000;
        FpsRange best = null;
        int minPenalty = Integer.MAX_VALUE;
        for (FpsRange r : ranges) {
            // Example with a target of 30000: [15000, 30000] scores 8000 + 7000×4 = 36000, while
            // [7000, 30000] scores 7000. A low minimum is favoured far more than a slightly lower
            // maximum.
            int penalty = penalty(r.getLower() * scale, r.getUpper() * scale, target);
            if (best == null || minPenalty > penalty) {
                minPenalty = penalty;
                best = r;
            }
        }
        return best;
    }

    /** Weighted penalty of a range's minimum and of the distance of its maximum from the target. */
    private static int penalty(int min, int max, int targetFrameRate) {
        return progressivePenalty(min, MIN_FPS_THRESHOLD, MIN_FPS_LOW_VALUE_WEIGHT, MIN_FPS_HIGH_VALUE_WEIGHT)
                + progressivePenalty(Math.abs(targetFrameRate - max), MAX_FPS_DIFF_THRESHOLD,
                MAX_FPS_LOW_DIFF_WEIGHT, MAX_FPS_HIGH_DIFF_WEIGHT);
    }

    /** Linear penalty with a steeper weight above the threshold. */
    private static int progressivePenalty(int value, int threshold, int lowWeight, int highWeight) {
        // Continuous at the threshold. Example: value 10000, threshold 8000, weights 1 and 4 give
        // 8000 + 2000×4 = 16000.
        return value < threshold ? value * lowWeight : threshold * lowWeight + (value - threshold) * highWeight;
    }

    public Set<String> getAE_RANGE_BUGGY_MODELS() {
        return AE_RANGE_BUGGY_MODELS;
    }

    /** The frame rate from a capture frame duration, or 0 when unavailable or zero. */
    public static int nativeFrameRate(long frameDurationNs, boolean nsAvailable) {
        // Integer truncation: 33333333 ns gives 30.00003, which becomes 30.
        return nsAvailable && frameDurationNs != 0L
                ? (int) (NANOSECONDS_PER_SECOND / frameDurationNs)
                : 0;
    }
}
