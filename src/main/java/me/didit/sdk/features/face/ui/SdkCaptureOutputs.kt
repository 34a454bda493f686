/*
 * Implements CaptureOutputs for passive face capture. Uploads and retake requests go to
 * FaceUploadManager, and capture outcomes go to FacePassiveEvents. Upload preparation and the
 * upload itself are suspend calls delegated directly. Submit, no-face, no-video and camera-error
 * events go straight to FacePassiveEvents functions. Retake reasons map to pairs of string
 * resources that are resolved through the held Context. score turns an E3Quality reading into a
 * QualityReading.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import me.didit.sdk.R
import me.didit.sdk.features.face.FacePassiveEvents
import me.didit.sdk.features.face.FaceUploadManager
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.CaptureDiagnostics
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.CapturedFace
import me.didit.sdk.features.face.flow.FaceCropResult
import me.didit.sdk.features.face.flow.QualityReading
import me.didit.sdk.features.face.flow.RetakeReason
import me.didit.sdk.features.face.quality.E3Quality

/** Hands passive face captures to the upload manager and reports capture events. */
internal class SdkCaptureOutputs(
    private val context: Context,
    private val uploadManager: FaceUploadManager,
) : CaptureOutputs {

    override suspend fun prepareUpload() {
        uploadManager.prepareUpload()
    }

    override suspend fun upload(face: CapturedFace<CaptureDiagnostics>, frames: CaptureRetakes, codec: CaptureCodec<Bitmap>?) {
        // Unpacks the captured face into its JPEG, video segments, auto-capture flag and the wire
        // value of its capture method; frames and the optional codec pass through as given.
        uploadManager.uploadFace(face.jpeg, face.segments, face.isAuto, face.facts.method.wire, frames, codec)
    }

    /**
     * All arguments reach FacePassiveEvents.submit unchanged and in the same order; result,
     * metrics and ocr may be null.
     */
    override fun sendSubmit(
        jpeg: ByteArray,
        segments: List<File>,
        wasAutocaptured: Boolean,
        diagnostics: CaptureDiagnostics,
        result: FaceCropResult?,
        metrics: CaptureCheck?,
        ocr: CaptureCheck?,
        frames: CaptureRetakes,
        codec: CaptureCodec<Bitmap>?,
    ) = FacePassiveEvents.submit(jpeg, segments, wasAutocaptured, diagnostics, result, metrics, ocr, frames, codec)

    /**
     * Like sendSubmit, but it carries no crop result or check readings.
     */
    override fun sendNoFace(
        jpeg: ByteArray,
        segments: List<File>,
        wasAutocaptured: Boolean,
        diagnostics: CaptureDiagnostics,
        frames: CaptureRetakes,
        codec: CaptureCodec<Bitmap>?,
    ) = FacePassiveEvents.noFace(jpeg, segments, wasAutocaptured, diagnostics, frames, codec)

    override fun logNoVideo() = FacePassiveEvents.noVideoBlobs()

    /**
     * The capability map is passed through as given.
     */
    override fun log(unavailableReason: String, message: String, capability: Map<String, Any>) =
        FacePassiveEvents.cameraError(unavailableReason, message, capability)

    override fun retake(reason: RetakeReason) {
        // The when has no else branch, so each new RetakeReason value needs its own title and
        // description pair here. For example, QUALITY maps to the bad-light title and description.
        val (title, detail) = when (reason) {
            RetakeReason.POSE -> R.string.face_retake_pose_title to R.string.face_instruction_face_camera
            RetakeReason.QUALITY -> R.string.face_retake_bad_light_title to R.string.face_retake_bad_light_description
            RetakeReason.NO_FACE -> R.string.face_retake_no_face_title to R.string.face_retake_no_face_description
        }
        // Note the argument order: the resolved detail string goes first and the title second.
        uploadManager.requestRetake(context.getString(detail), context.getString(title))
    }

    /**
     * A capture captureQuality could not score (null) reads as not flagged, with no details, as
     * CaptureOutputs.score promises a reading.
     */
    override fun score(jpeg: ByteArray): QualityReading =
        E3Quality.captureQuality(context, jpeg)?.let {
            // toDetails supplies the details map, and the flagged value is carried over unchanged.
            QualityReading(it.toDetails(), it.flagged)
        } ?: QualityReading(emptyMap(), false)
}
