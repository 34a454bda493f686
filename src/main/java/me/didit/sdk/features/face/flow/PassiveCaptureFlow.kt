package me.didit.sdk.features.face.flow

/**
 * The passive selfie's decision for one capture: no face goes back for a retake after its
 * event; a flagged pose, then a flagged quality score, goes back for a retake while that
 * check's retakes last; anything else is submitted with both checks. Flagged checks are
 * recorded in [retakes].
 */
class PassiveCaptureFlow<F>(
    private val retakes: CaptureRetakes,
    private val effects: CaptureEffects<F>,
    private val nowMs: () -> Long = System::currentTimeMillis,
) {
    suspend fun onCaptured(face: CapturedFace<F>): CaptureOutcome {
        if (face.faceCrop == FaceCropResult.NO_FACE) {
            effects.sendNoFaceEvent(face, retakes)
            return retake(RetakeReason.NO_FACE)
        }
        if (face.segments.isEmpty()) effects.logNoVideo(face)

        val pose = face.pose?.decide(retakes.pose.size)
        if (pose != null && pose.flagged) retakes.recordPose(pose, nowMs())
        if (pose?.action == CaptureAction.RETAKE) return retake(RetakeReason.POSE)

        val reading = effects.scoreQuality(face.jpeg)
        val quality = CaptureCheck(reading.details, reading.flagged, retakes.quality.size, MAX_QUALITY_RETAKES)
        if (quality.flagged) retakes.recordQuality(quality, nowMs())
        if (quality.action == CaptureAction.RETAKE) return retake(RetakeReason.QUALITY)

        effects.submit(face, pose, quality, retakes)
        return CaptureOutcome.Upload(pose, quality)
    }

    private fun retake(reason: RetakeReason): CaptureOutcome {
        effects.retake(reason)
        return CaptureOutcome.Retake(reason)
    }

    private companion object {
        const val MAX_QUALITY_RETAKES = PassiveCaptureFlowKt.MAX_QUALITY_RETAKES
    }
}
