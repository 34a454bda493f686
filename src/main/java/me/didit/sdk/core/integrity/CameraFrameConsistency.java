/*
 * Cross-checks delivered frame timestamps against camera capture-result timestamps for one
 * session. onFrame puts each frame into a bounded pending list, and onResult stores result
 * timestamps in a 512-slot ring. resolvePending runs after these events and marks each pending
 * frame matched, unmatched once results are more than a second past it, or dropped when the list
 * overflows. Frame and result ordering, clock distance and exposure/ISO plausibility are tallied
 * alongside. counters() exposes the totals, and verdict() turns them into true (suspicious),
 * false, or null when evidence is thin.
 */
package me.didit.sdk.core.integrity;

import java.util.Map;

import unnamed.DefaultConstructorMarker;
import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.Range;

/**
 * Cross-checks the timestamps of frames the app received against the camera's capture
 * results, and counts ordering, clock and metadata inconsistencies.
 */
public final class CameraFrameConsistency {

    private static final int RESULT_RING = 512;
    private static final int PENDING_LIMIT = 64;

    /**
     * A pending frame with no matching result that is more than this many ns older than
     * the newest result counts as unmatched.
     */
    private static final long RESULT_DUE_NS = 1_000_000_000L;

    /** Frame timestamps further than this from the reference clock count as off-clock. */
    private static final long CLOCK_TOLERANCE_NS = 5_000_000_000L;

    // Below this many frames no verdict is given.
    public static final int MIN_FRAMES = 20;

    public static final Companion Companion = new Companion(null);

    /**
     * Expected exposure (ns) and ISO bounds; either may be null, and then plausible() accepts any
     * positive value.
     */
    private final Range exposureRangeNs;
    private final Range isoRange;
    /**
     * When false, onFrame skips the clock comparison and framesOffClock stays zero.
     */
    private final boolean realtimeTimestamps;

    // ring of recent result timestamps
    private final long[] results;
    /**
     * resultHead is the next slot to overwrite; resultCount grows to 512 and then stays there, so
     * slots 0..resultCount-1 are exactly the filled ones.
     */
    private int resultHead;
    private int resultCount;
    /**
     * Starts at Long.MIN_VALUE so the first result with a timestamp is never out of order.
     */
    private long newestResultNs;

    // frame timestamps still waiting for a matching result
    private final long[] pending;
    private int pendingCount;
    /**
     * Starts at Long.MIN_VALUE so the first frame is never counted out of order.
     */
    private long lastFrameNs;

    // running totals reported by counters()
    private int framesSeen;
    private int framesMatched;
    private int framesUnmatched;
    private int framesOutOfOrder;
    private int framesOffClock;
    private int resultsSeen;
    private int resultsOutOfOrder;
    private int resultsImplausible;
    private int resultsMetadataMissing;

    private int framesDropped;
    /**
     * Frames delivered since the most recent match; every onFrame increments it and each match in
     * resolvePending recomputes it.
     */
    private int framesSinceMatch;

    public CameraFrameConsistency(Range exposureRangeNs, Range isoRange, boolean realtimeTimestamps) {
        this.exposureRangeNs = exposureRangeNs;
        this.isoRange = isoRange;
        this.realtimeTimestamps = realtimeTimestamps;
        this.results = new long[512];
        this.newestResultNs = Long.MIN_VALUE;
        this.pending = new long[64];
        this.lastFrameNs = Long.MIN_VALUE;
    }

    /**
     * A frame matches only when a stored result has the identical nanosecond timestamp; results
     * overwritten in the ring are no longer found.
     */
    private boolean hasResult(long timestampNs) {
        int count = this.resultCount;
        for (int index = 0; index < count; index++) {
            if (this.results[index] == timestampNs) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null passes, since missing metadata is tallied separately; zero or negative fails. A
     * positive value passes with a null range, or between half the lower and twice the upper
     * bound, e.g. range 100..1000 accepts 50 through 2000.
     */
    private boolean plausible(Long value, Range range) {
        if (value != null) {
            if (value.longValue() > 0) {
                if (range == null) {
                    return true;
                }
                // accept anything from half the lower bound to twice the upper bound
                long lowest = range.lower / 2;
                long highest = range.upper * 2;
                long longValue = value.longValue();
                if (lowest <= longValue && longValue <= highest) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Compacts the pending list in place: each frame is matched and removed, expired as unmatched,
     * or copied forward to index kept, so survivors keep their order.
     */
    private void resolvePending() {
        if (this.resultCount == 0 || this.pendingCount == 0) {
            return;
        }
        int count = this.pendingCount;
        int kept = 0;
        for (int index = 0; index < count; index++) {
            long frameNs = this.pending[index];
            if (hasResult(frameNs)) {
                this.framesMatched++;
                // pendingCount still holds the pre-pass count, so this is the number of pending
                // frames newer than the matched one: 5 pending and a match at index 2 gives 2.
                this.framesSinceMatch = (this.pendingCount - 1) - index;
            } else if (this.newestResultNs - frameNs > 1_000_000_000L) {
                this.framesUnmatched++;
            } else {
                long[] buffer = this.pending;
                int slot = kept;
                kept++;
                buffer[slot] = frameNs;
            }
        }
        this.pendingCount = kept;
    }

    /**
     * The eleven totals under snake_case keys, read at call time; frames still pending appear in
     * no match count.
     */
    public final Map<String, Integer> counters() {
        return MapFactory.mapOf(new ErrorCode[]{new ErrorCode("frames", Integer.valueOf(this.framesSeen)), new ErrorCode("frames_matched", Integer.valueOf(this.framesMatched)), new ErrorCode("frames_unmatched", Integer.valueOf(this.framesUnmatched)), new ErrorCode("frames_out_of_order", Integer.valueOf(this.framesOutOfOrder)), new ErrorCode("frames_off_clock", Integer.valueOf(this.framesOffClock)), new ErrorCode("results", Integer.valueOf(this.resultsSeen)), new ErrorCode("results_out_of_order", Integer.valueOf(this.resultsOutOfOrder)), new ErrorCode("results_implausible", Integer.valueOf(this.resultsImplausible)), new ErrorCode("results_metadata_missing", Integer.valueOf(this.resultsMetadataMissing)), new ErrorCode("frames_dropped", Integer.valueOf(this.framesDropped)), new ErrorCode("frames_since_match", Integer.valueOf(this.framesSinceMatch))});
    }

    public final int getFramesDropped() {
        return this.framesDropped;
    }

    public final int getFramesMatched() {
        return this.framesMatched;
    }

    public final int getFramesOffClock() {
        return this.framesOffClock;
    }

    public final int getFramesOutOfOrder() {
        return this.framesOutOfOrder;
    }

    public final int getFramesSeen() {
        return this.framesSeen;
    }

    public final int getFramesUnmatched() {
        return this.framesUnmatched;
    }

    public final int getResultsImplausible() {
        return this.resultsImplausible;
    }

    public final int getResultsMetadataMissing() {
        return this.resultsMetadataMissing;
    }

    public final int getResultsOutOfOrder() {
        return this.resultsOutOfOrder;
    }

    public final int getResultsSeen() {
        return this.resultsSeen;
    }

    public final void onFrame(long frameNs, long clockNs) {
        this.framesSeen++;
        this.framesSinceMatch++;
        // Equal timestamps count too; lastFrameNs is updated either way, so one backward jump
        // counts once, not for every later frame.
        if (frameNs <= this.lastFrameNs) {
            this.framesOutOfOrder++;
        }
        this.lastFrameNs = frameNs;
        // Example: clockNs 10e9 and frameNs 4e9 differ by 6e9, beyond the 5 s tolerance.
        if (this.realtimeTimestamps && Math.abs(clockNs - frameNs) > 5_000_000_000L) {
            this.framesOffClock++;
        }
        int count = this.pendingCount;
        // A full list drops its oldest frame, shifting the other 63 down, and counts it dropped
        // and unmatched, so the new frame lands at index 63.
        if (count == 64) {
            // pending buffer full: drop the oldest frame
            this.framesDropped++;
            this.framesUnmatched++;
            long[] buffer = this.pending;
            System.arraycopy(buffer, 1, buffer, 0, 63);
            count = this.pendingCount - 1;
            this.pendingCount = count;
        }
        long[] buffer = this.pending;
        this.pendingCount = count + 1;
        buffer[count] = frameNs;
        // Resolving at once lets a frame whose result already arrived match immediately.
        resolvePending();
    }

    /**
     * A null timestamp still counts toward results, metadata and plausibility but never enters the
     * ring or resolves frames.
     */
    public final void onResult(Long timestampNs, Long exposureNs, Integer iso) {
        this.resultsSeen++;
        if (exposureNs == null || iso == null) {
            this.resultsMetadataMissing++;
        }
        if (!plausible(exposureNs, this.exposureRangeNs) || !plausible(iso != null ? Long.valueOf(iso.intValue()) : null, this.isoRange)) {
            this.resultsImplausible++;
        }
        if (timestampNs != null) {
            long timestamp = timestampNs.longValue();
            // An older result leaves newestResultNs unchanged but is still stored, so frames can
            // still match it.
            if (timestamp <= this.newestResultNs) {
                this.resultsOutOfOrder++;
            } else {
                this.newestResultNs = timestamp;
            }
            long[] ring = this.results;
            int head = this.resultHead;
            ring[head] = timestamp;
            // Wraps modulo 512, so the 513th result overwrites slot 0.
            this.resultHead = (head + 1) % 512;
            int count = this.resultCount;
            if (count < 512) {
                this.resultCount = count + 1;
            }
            resolvePending();
        }
    }

    /**
     * Resolves pending frames first so the counts are current, then gives no verdict below 20
     * frames or with no results.
     */
    public final Boolean verdict() {
        resolvePending();
        if (this.framesSeen < 20) {
            return null;
        }
        if (this.resultsSeen == 0) {
            return null;
        }
        int resolved = this.framesMatched + this.framesUnmatched;
        // Suspicious if half of 20 or more resolved frames are unmatched, half of all frames are
        // out of order or off-clock, or, with 20+ results, half are implausible or out of order;
        // 12 unmatched of 24 resolved is enough.
        boolean suspicious = (this.framesUnmatched * 2 >= resolved && resolved >= 20) || this.framesOutOfOrder * 2 >= this.framesSeen || this.framesOffClock * 2 >= this.framesSeen || (this.resultsSeen >= 20 && (this.resultsImplausible * 2 >= this.resultsSeen || this.resultsOutOfOrder * 2 >= this.resultsSeen));
        boolean metadataMissing = this.resultsMetadataMissing * 2 >= this.resultsSeen;
        // Suspicion wins regardless of metadata. Otherwise false needs 20+ resolved frames, a
        // match within the last 20 frames and metadata on more than half the results, else null.
        return suspicious ? Boolean.TRUE : (resolved < 20 || this.framesSinceMatch >= 20 || metadataMissing) ? null : Boolean.FALSE;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
