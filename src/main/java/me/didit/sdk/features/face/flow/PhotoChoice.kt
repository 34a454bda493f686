package me.didit.sdk.features.face.flow

import me.didit.sdk.features.face.capture.CanvasReason
import me.didit.sdk.features.face.capture.CaptureMethod

/**
 * Which still a capture uploads: the camera's own still, or one cut from the preview canvas
 * ([usesCanvas]) for the given [canvasReason].
 */
data class PhotoChoice(
    val usesCanvas: Boolean,
    val canvasReason: CanvasReason?,
) {
    val method: CaptureMethod get() = if (usesCanvas) CaptureMethod.CANVAS else CaptureMethod.IMAGE_CAPTURE
}
