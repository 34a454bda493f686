package me.didit.sdk.features.face.ui

import java.io.File

/** The capture's video recording as the capture phase needs it (see asCaptureRecording). */
internal interface CaptureRecording {
    /** Stops recording and returns the finished segments. */
    fun stop(): List<File>

    /** Deletes [segments]. */
    fun discardSegments(segments: List<File>)
}
