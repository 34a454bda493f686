package me.didit.sdk.features.face.flow;

import java.util.Map;

import unnamed.MapsKt;
import unnamed.Pair;

/**
 * A single check verdict with its retake bookkeeping.
 */
public final class CaptureCheck {

    public static final int $stable = 8;
    private final Map<String, Object> reading;
    private final boolean flagged;
    private final int maxRetakes;
    private final CaptureAction action;
    private final int attempt;

    /**
     * @param reading    per-component reading
     * @param flagged    whether the check failed
     * @param priorFlags the failure count BEFORE this check — the budget
     *                   is spent once it reaches {@code maxRetakes}
     * @param maxRetakes total retakes allowed for this check family
     */
    public CaptureCheck(
            Map<String, ?> reading,
            boolean flagged,
            int priorFlags,
            int maxRetakes
    ) {
        this.reading = (Map<String, Object>) reading;
        this.flagged = flagged;
        this.maxRetakes = maxRetakes;
        // An unflagged check always uploads, whatever the count. With maxRetakes 2, a flagged
        // check with priorFlags 0 or 1 gives RETAKE, and with priorFlags 2 gives UPLOAD_AT_LIMIT.
        this.action = !flagged
                ? CaptureAction.UPLOAD
                : priorFlags < maxRetakes
                ? CaptureAction.RETAKE
                : CaptureAction.UPLOAD_AT_LIMIT;
        // One-based count that includes this check, so priorFlags 0 gives attempt 1.
        this.attempt = priorFlags + 1;
    }

    public final Map<String, Object> getReading() {
        return reading;
    }

    public final boolean getFlagged() {
        return flagged;
    }

    public final int getMaxRetakes() {
        return maxRetakes;
    }

    public final CaptureAction getAction() {
        return action;
    }

    public final int getAttempt() {
        return attempt;
    }

    /** The reading plus action, attempt and retake limit. */
    public final Map<String, Object> toDetails() {
        // The right-hand map wins on key clashes, so any reading keys named "action", "attempt" or
        // "maxRetakes" are replaced by these values.
        return MapsKt.plus(reading, MapsKt.mapOf(
                new Pair("action", action.getValue()),
                new Pair("attempt", attempt),
                new Pair("maxRetakes", maxRetakes)
        ));
    }
}
