package me.didit.sdk.features.face.capture

/**
 * Clock readings around one capture, in elapsed-realtime milliseconds: when the camera was ready,
 * when the still was asked for and when it arrived (null when unknown), and how long the step had
 * been open.
 */
data class CaptureTimingMarks(
    val cameraReadyAtMs: Long?,
    val takePhotoStartedAtMs: Long?,
    val takePhotoResolvedAtMs: Long?,
    val sincePageLoadMs: Long,
)
