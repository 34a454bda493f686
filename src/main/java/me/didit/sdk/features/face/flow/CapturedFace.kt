package me.didit.sdk.features.face.flow

import java.io.File
import me.didit.sdk.features.face.detection.FacePoseReading

/**
 * One processed capture: whether auto-capture took it, the face crop outcome, the head pose,
 * the JPEG to upload, the recorded video [segments] and the platform's capture [facts].
 */
class CapturedFace<F>(
    val isAuto: Boolean,
    val faceCrop: FaceCropResult?,
    val pose: FacePoseReading?,
    val jpeg: ByteArray,
    val segments: List<File>,
    val facts: F,
)
