package me.didit.sdk.features.face.capture

/** A captured still, plus the method that produced it. */
data class CaptureStill(
    val method: CaptureMethod,
    val bytes: Int,
    val width: Int?,
    val height: Int?,
)
