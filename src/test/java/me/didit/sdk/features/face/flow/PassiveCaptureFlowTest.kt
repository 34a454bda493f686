/*
 * Tests the passive capture flow's decision after each captured face. The fake effects record each
 * call as a string so the order of reports, retakes and submits can be compared. The crop result,
 * the pose reading and the quality reading decide between a retake and a submit. `CaptureRetakes`
 * keeps the retake history across calls, so one instance has to be shared for the retake limit to
 * apply.
 */
package me.didit.sdk.features.face.flow

import java.io.File
import kotlinx.coroutines.runBlocking
import me.didit.sdk.features.face.detection.FacePoseReading
import me.didit.sdk.features.face.detection.FacePoseSource
import org.junit.Assert.assertEquals
import org.junit.Test

class PassiveCaptureFlowTest {
    /**
     * `scoreQuality` returns a fixed score of -2 with whatever flag the test chose, and it records
     * no call of its own.
     */
    private class Effects(var qualityFlagged: Boolean) : CaptureEffects<String> {
        val calls = mutableListOf<String>()
        override suspend fun scoreQuality(jpeg: ByteArray) = QualityReading(mapOf("score" to -2.0), qualityFlagged)
        override fun retake(reason: RetakeReason) { calls += "retake $reason" }
        override fun sendNoFaceEvent(captured: CapturedFace<String>, retakes: CaptureRetakes) { calls += "no face" }
        override fun logNoVideo(captured: CapturedFace<String>) { calls += "no video" }
        override suspend fun submit(captured: CapturedFace<String>, pose: CaptureCheck?, quality: CaptureCheck?, retakes: CaptureRetakes) {
            calls += "submit ${pose?.action} ${quality?.action}"
        }
    }

    /**
     * A yaw above 25 marks the pose as turned. The capture carries a one-byte JPEG and a single
     * video file.
     */
    private fun face(crop: FaceCropResult, yaw: Double) = CapturedFace(
        true, crop, FacePoseReading(yaw, 0.0, 0.0, yaw > 25, FacePoseSource.MODEL), ByteArray(1), listOf(File("v.mp4")), "facts",
    )

    @Test
    fun aTurnedHeadIsRetakenTwiceThenUploadedAtTheLimit() = runBlocking {
        val effects = Effects(qualityFlagged = false)
        val retakes = CaptureRetakes()
        val flow = PassiveCaptureFlow(retakes, effects) { 5L }
        // Three captures at yaw 40 give two POSE retakes. The third is submitted with pose action
        // UPLOAD_AT_LIMIT and quality action UPLOAD. All three are kept in `retakes.pose`, stamped
        // with the clock's 5.
        repeat(3) { flow.onCaptured(face(FaceCropResult.CROPPED, yaw = 40.0)) }
        assertEquals(listOf("retake POSE", "retake POSE", "submit UPLOAD_AT_LIMIT UPLOAD"), effects.calls)
        assertEquals(3, retakes.pose.size)
        assertEquals(5L, retakes.pose.first()["at"])
    }

    @Test
    fun noFaceReportsAndRetakesAndPoorQualityRetakes() = runBlocking {
        val effects = Effects(qualityFlagged = true)
        val flow = PassiveCaptureFlow(CaptureRetakes(), effects) { 0L }
        // A NO_FACE crop sends the no-face event before asking for a retake. A cropped face with
        // flagged quality then asks for a QUALITY retake.
        assertEquals(CaptureOutcome.Retake(RetakeReason.NO_FACE), flow.onCaptured(face(FaceCropResult.NO_FACE, 0.0)))
        assertEquals(CaptureOutcome.Retake(RetakeReason.QUALITY), flow.onCaptured(face(FaceCropResult.CROPPED, 0.0)))
        assertEquals(listOf("no face", "retake NO_FACE", "retake QUALITY"), effects.calls)
    }
}
