/*
 * Declares, as one interface, the calls that a face capture hands its results to: logging,
 * retakes, quality scoring, submit and upload. Only prepareUpload and upload suspend; the other
 * members are plain calls.
 */
package me.didit.sdk.features.face.ui

import android.graphics.Bitmap
import java.io.File
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.CaptureDiagnostics
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.CapturedFace
import me.didit.sdk.features.face.flow.FaceCropResult
import me.didit.sdk.features.face.flow.QualityReading
import me.didit.sdk.features.face.flow.RetakeReason

/**
 * Everything the capture result is forwarded to: logging, retakes, quality
 * scoring, submit and upload.
 */
internal interface CaptureOutputs {
    /**
     * The details parameter defaults to an empty map. Its Map<String, Any> type matches what
     * CaptureQuality.toDetails returns.
     */
    fun log(tag: String, msg: String, details: Map<String, Any> = emptyMap())

    fun logNoVideo()

    /**
     * Suspending, so callers need a coroutine. The on-device codec passed to upload may be null.
     */
    suspend fun prepareUpload()
    suspend fun upload(cap: CapturedFace<CaptureDiagnostics>, recording: CaptureRetakes, onDevice: CaptureCodec<Bitmap>?)

    fun retake(reason: RetakeReason)
    fun sendNoFace(b: ByteArray, videos: List<File>, audioAnalysisPassed: Boolean, diag: CaptureDiagnostics, recording: CaptureRetakes, codec: CaptureCodec<Bitmap>?)
    /**
     * Returns a non-null QualityReading, unlike E3Quality.captureQuality, which returns null when
     * scoring fails.
     */
    fun score(jpegBytes: ByteArray): QualityReading
    /**
     * The crop, both check results and the on-device codec are nullable, so a submit can go out
     * without them.
     */
    fun sendSubmit(b: ByteArray, videos: List<File>, audioAnalysisPassed: Boolean, diag: CaptureDiagnostics, working: FaceCropResult?, base64Jpeg: CaptureCheck?, qualityResult: CaptureCheck?, retake: CaptureRetakes, onDevice: CaptureCodec<Bitmap>?)
}
