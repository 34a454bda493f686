package me.didit.sdk.core.utils

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay

/**
 * Runs front-camera capture attempts, applying the teardown gate and
 * [FrontCameraCapturePolicy] to decide whether to retry or give up.
 *
 * Each attempt is produced by the injected [attemptOnce] lambda; the [clock]
 * and [sleep] are injectable as well. See [run].
 *
 * Time is measured from the `startMs` passed to [run].
 */
internal object FrontCaptureRunner {

    /**
     * Drives capture attempts until the first success or the loop gives up.
     *
     * [attemptOnce] runs ONE capture session, receiving [startMs], and resolves
     * with a frame or a [FrontCaptureFailure]. A failed session reports whether
     * its camera client finished tearing down; if not, the loop gives up rather
     * than retrying.
     */
    suspend fun <T> run(
        startMs: Long,
        clock: () -> Long = { SystemClock.uptimeMillis() },
        sleep: suspend (Long) -> Unit = { ms -> if (ms > 0) delay(ms) },
        attemptOnce: suspend (startMs: Long) -> FrontCaptureAttemptOutcome<T>,
    ): FrontCaptureLoopResult<T> {
        var attempt = 0
        while (true) {
            // Attempts count from 1, so the policy sees 1 after the first session and the loop
            // result reports how many sessions ran.
            attempt++
            val outcome = attemptOnce(startMs)
            val frame = outcome.frame
            if (frame != null) {
                val elapsed = clock() - startMs
                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[FrontCameraCapture] Captured on attempt $attempt after ${elapsed}ms")
                }
                return FrontCaptureLoopResult(frame = frame, failure = null, attempts = attempt, elapsedMs = elapsed)
            }
            // A session that returns neither a frame nor a failure is treated as an unexpected
            // exception.
            val failure = outcome.failure ?: FrontCaptureFailure.UNEXPECTED_EXCEPTION
            val scheduling = clock()
            val elapsed = scheduling - startMs

            // The teardown gate comes before the policy: while the previous client is still open,
            // no failure type or time budget leads to a retry.
            val retryable = if (!outcome.teardownComplete) {
                // The previous camera client has not been released yet, so no retry is started.
                if (SdkLogger.isEnabled) {
                    Log.w("DiditSDK", "[FrontCameraCapture] Not retrying after attempt $attempt: the previous camera client is still open")
                }
                false
            } else {
                FrontCameraCapturePolicy.shouldRetry(failure, attempt, elapsed)
            }

            if (retryable) {
                val backoff = FrontCameraCapturePolicy.retryDelayMs(attempt)
                if (SdkLogger.isEnabled) {
                    Log.w("DiditSDK", "[FrontCameraCapture] Attempt $attempt failed (${failure.wireValue}); retrying in ${backoff}ms")
                }
                // With the default sleep, a backoff of zero or less returns without suspending.
                sleep(backoff)
            } else {
                // The clock is read again so the reported total includes time spent after the
                // retry decision.
                val total = clock() - startMs
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[FrontCameraCapture] Gave up after $attempt attempt(s) in ${total}ms: ${failure.wireValue}")
                }
                return FrontCaptureLoopResult(
                    frame = null,
                    failure = failure,
                    attempts = attempt,
                    elapsedMs = total,
                )
            }
        }
    }
}
