package me.didit.sdk.core.ml

/**
 * Outcome of a frame stability check.
 */
sealed class StabilityResult {
    /**
     * Carries the frame count so far next to the count the check needs.
     */
    data class NeedMoreFrames(val current: Int, val required: Int) : StabilityResult()
    data class Stable(val maxDiff: Float) : StabilityResult()
    data class Unstable(val maxDiff: Float) : StabilityResult()
}
