package me.didit.sdk.core.ml

/**
 * Segment-writing options for a recording session.
 *
 * - [exactFrameSize]: whether recorded frames must keep an exact size.
 * - [stopOnStartFailure]: whether a failed recording start also stops the recording.
 */
data class VideoSegmentProfile(
    val exactFrameSize: Boolean = false,
    val stopOnStartFailure: Boolean = false,
) {
    /**
     * FACE turns both options on. DEFAULT equals the constructor defaults, so
     * VideoSegmentProfile() == DEFAULT under data-class equality.
     */
    companion object {
        /** Profile for face sessions. */
        val FACE = VideoSegmentProfile(exactFrameSize = true, stopOnStartFailure = true)

        /** Default profile with both options off. */
        val DEFAULT = VideoSegmentProfile(exactFrameSize = false, stopOnStartFailure = false)
    }
}
