/*
 * Stateless rules for one front-camera acquisition run with an 8-second total budget. shouldRetry
 * allows another attempt only when the failure is retryable, fewer than MAX_ATTEMPTS have finished
 * and at least 1.5 s of budget remains. retryDelayMs gives the pause before the next attempt, and
 * stageTimeoutMs caps each stage by what is left of the budget.
 */
package me.didit.sdk.core.utils;

import unnamed.EnterManuallyClick;

/**
 * Pure failure taxonomy and recovery policy for a single front-camera acquisition attempt.
 */
public final class FrontCameraCapturePolicy {
    public static final FrontCameraCapturePolicy INSTANCE = new FrontCameraCapturePolicy();

    public static final int MAX_ATTEMPTS = 3;
    public static final long TOTAL_BUDGET_MS = 8_000L;
    public static final long OPEN_TIMEOUT_MS = 3_000L;
    public static final long SESSION_CONFIGURE_TIMEOUT_MS = 3_000L;
    public static final long CAPTURE_TIMEOUT_MS = 3_000L;
    public static final long TEARDOWN_WAIT_MS = 1_000L;
    public static final long MIN_REMAINING_BUDGET_FOR_RETRY_MS = 1_500L;
    public static final long ABANDONED_CALLBACK_GRACE_MS = 5_000L;
    /**
     * Pauses after attempts 1 and 2; later attempts reuse the last value.
     */
    private static final long[] BACKOFF_MS = new long[]{250L, 750L};

    public static final int $stable = 8;

    private FrontCameraCapturePolicy() {
    }

    /**
     * hadIdentifiers true means cameras were listed yet no front lens was found, and that counts
     * as a retryable enumeration failure rather than a missing camera.
     */
    public static FrontCaptureFailure emptyLensScanFailure(boolean hadIdentifiers) {
        return hadIdentifiers ? FrontCaptureFailure.CAMERA_ENUMERATION_FAILED : FrontCaptureFailure.NO_FRONT_CAMERA;
    }

    /**
     * Permission, missing hardware, missing JPEG size and unavailable service are final; every
     * other constant may be retried.
     */
    public static boolean isRetryable(FrontCaptureFailure failure) {
        switch (failure) {
            case NO_CAMERA_PERMISSION:
            case NO_FRONT_CAMERA:
            case NO_JPEG_OUTPUT_SIZE:
            case CAMERA_SERVICE_UNAVAILABLE:
                return false;
            case CAMERA_ENUMERATION_FAILED:
            case CAMERA_OPEN_ERROR:
            case CAMERA_OPEN_DISCONNECTED:
            case CAMERA_OPEN_TIMEOUT:
            case SESSION_CONFIGURE_FAILED:
            case SESSION_CONFIGURE_TIMEOUT:
            case CAPTURE_FAILED:
            case CAPTURE_TIMEOUT:
            case NO_IMAGE_DELIVERED:
            case IMAGE_DECODE_FAILED:
            case CAMERA_ACCESS_EXCEPTION:
            case UNEXPECTED_EXCEPTION:
                return true;
        }
        EnterManuallyClick.unreachable();
        return false;
    }

    public static long remainingBudgetMs(long elapsedMs) {
        long remaining = TOTAL_BUDGET_MS - elapsedMs;
        // Clamped at zero, e.g. 9000 ms elapsed gives 0, not -1000.
        return remaining < 0 ? 0L : remaining;
    }

    /**
     * E.g. attempt 1 gives 250, attempt 2 gives 750 and attempt 3 or later gives 750; zero or
     * negative is treated as attempt 1.
     */
    public static long retryDelayMs(int completedAttemptNumber) {
        int index = completedAttemptNumber - 1;
        if (index < 0) {
            index = 0;
        }
        if (index < BACKOFF_MS.length) {
            return BACKOFF_MS[index];
        }
        // Past the table, keep using the last backoff step.
        if (BACKOFF_MS.length != 0) {
            return BACKOFF_MS[BACKOFF_MS.length - 1];
        }
        EnterManuallyClick.fail("Array is empty.");
        return 0L;
    }

    /**
     * E.g. CAPTURE_TIMEOUT after attempt 2 at 6700 ms elapsed leaves 1300 ms, below 1500, so no
     * retry; after attempt 3 it is false whatever the time.
     */
    public static boolean shouldRetry(FrontCaptureFailure failure, int completedAttemptNumber, long elapsedMs) {
        return isRetryable(failure) &&
                completedAttemptNumber < MAX_ATTEMPTS &&
                remainingBudgetMs(elapsedMs) >= MIN_REMAINING_BUDGET_FOR_RETRY_MS;
    }

    /**
     * E.g. a 3000 ms stage at 6500 ms elapsed gets only 1500 ms, and 0 once the budget is spent.
     */
    public static long stageTimeoutMs(long stageBudgetMs, long elapsedMs) {
        return Math.min(stageBudgetMs, remainingBudgetMs(elapsedMs));
    }
}
