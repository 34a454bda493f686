package me.didit.sdk.core.utils

/**
 * Result of a front capture loop: the captured [frame], the [failure] of the last attempt
 * if any, the number of [attempts] made and the time spent in [elapsedMs] milliseconds.
 */
data class FrontCaptureLoopResult<T>(
    val frame: T?,
    val failure: FrontCaptureFailure?,
    val attempts: Int,
    val elapsedMs: Long
)
