package me.didit.sdk.core.utils

import android.graphics.Bitmap

/**
 * Outcome of a front-camera capture: the captured [bitmap], or the [failure]
 * reason. [attempts] is how many capture sessions ran (1 = first shot).
 */
internal data class FrontCaptureResult(
    val bitmap: Bitmap?,
    val failure: FrontCaptureFailure?,
    val attempts: Int,
    val elapsedMs: Long,
) {
    /** True when the capture succeeded but needed at least one retry first. */
    val recoveredAfterRetry: Boolean get() = bitmap != null && attempts > 1

    /** Error code to report; a missing [failure] counts as an unexpected exception. */
    val reportedErrorCode: String
        get() = (failure ?: FrontCaptureFailure.UNEXPECTED_EXCEPTION).reportedErrorCode
}
