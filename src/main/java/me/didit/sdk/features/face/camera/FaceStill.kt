package me.didit.sdk.features.face.camera

import android.graphics.Bitmap

/**
 * One face still as FaceStreamSession.takeStill delivers it: the camera's JPEG and its upright
 * bitmap (null unless [outcome] is TAKEN), the rotation the camera reported, what the capture
 * failed with, the canvas still taken before it, and when it was requested and captured
 * (elapsed-realtime ms; null when no camera capture came back).
 */
class FaceStill(
    val bitmap: Bitmap?,
    val jpeg: ByteArray?,
    val rotationDegrees: Int,
    val error: Throwable?,
    val canvas: CanvasStill?,
    val takePhotoStartedAtMs: Long,
    val takePhotoResolvedAtMs: Long?,
    val outcome: StillOutcome,
)
