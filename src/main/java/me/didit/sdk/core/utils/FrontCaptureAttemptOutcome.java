/*
 * Immutable result of one capture attempt: the frame of caller-chosen type T, the failure, and
 * whether camera teardown finished. The five-argument constructor fills in defaults from a bit
 * mask before delegating.
 */
package me.didit.sdk.core.utils;

import unnamed.DefaultConstructorMarker;

public final class FrontCaptureAttemptOutcome<T> {
    public static final int $stable = 0;
    private final T frame;
    private final FrontCaptureFailure failure;
    /**
     * False when the attempt ended before the camera was fully torn down.
     */
    private final boolean teardownComplete;

    public FrontCaptureAttemptOutcome(T frame, FrontCaptureFailure failure, boolean teardownComplete) {
        this.frame = frame;
        this.failure = failure;
        this.teardownComplete = teardownComplete;
    }

    public final FrontCaptureFailure getFailure() {
        return this.failure;
    }

    public final T getFrame() {
        return this.frame;
    }

    public final boolean getTeardownComplete() {
        return this.teardownComplete;
    }

    // Bit 4 of the mask leaves teardownComplete at its default, true.
    @SuppressWarnings("unchecked")
    public FrontCaptureAttemptOutcome(Object frame, FrontCaptureFailure failure, boolean teardownComplete, int mask, DefaultConstructorMarker marker) {
        this((T) frame, failure, (mask & 4) != 0 ? true : teardownComplete);
    }
}
