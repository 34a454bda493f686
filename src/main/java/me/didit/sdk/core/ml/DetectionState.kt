package me.didit.sdk.core.ml

/**
 * Where document auto-detection stands, as DocumentDetectionManager reports it.
 */
sealed class DetectionState {
    /** The detector is being loaded. */
    data object Loading : DetectionState()

    /** The detector is loaded and waits for frames. */
    data object Ready : DetectionState()

    /** The detector could not be loaded; only manual capture is offered. */
    data class Error(val canRetry: Boolean) : DetectionState()

    /** No document in the last frame. */
    data object NoDocument : DetectionState()

    /** A document was found but is not placed right; [score] is how close it is (0..1). */
    data class Detected(val score: Float) : DetectionState()

    /** The document is placed right and is being held still. */
    data object Aligned : DetectionState()

    /** The document is placed, still and sharp; frames are being counted. */
    data object Scanning : DetectionState()

    /** A capture was taken. */
    data object Captured : DetectionState()
}
