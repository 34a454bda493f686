package me.didit.sdk.features.face.flow

/**
 * Outcome of a single capture attempt.
 */
sealed interface CaptureOutcome {
    /** Attempt succeeded; carries its pose and quality checks. */
    data class Upload(val pose: CaptureCheck?, val quality: CaptureCheck?) : CaptureOutcome
    /** The capture has to be retaken for the given reason. */
    data class Retake(val reason: RetakeReason) : CaptureOutcome
}
