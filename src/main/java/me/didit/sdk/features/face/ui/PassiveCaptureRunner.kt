package me.didit.sdk.features.face.ui

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.camera.CanvasStill
import me.didit.sdk.features.face.camera.FaceStill
import me.didit.sdk.features.face.camera.StillOutcome
import me.didit.sdk.features.face.capture.BitmapCaptureCodec
import me.didit.sdk.features.face.capture.CanvasReason
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.CaptureDiagnostics
import me.didit.sdk.features.face.capture.CaptureDiagnosticsInput
import me.didit.sdk.features.face.capture.CaptureStill
import me.didit.sdk.features.face.capture.CaptureTimingMarks
import me.didit.sdk.features.face.capture.FaceCaptureCompressor
import me.didit.sdk.features.face.capture.FaceCrop
import me.didit.sdk.features.face.capture.PhotoBlob
import me.didit.sdk.features.face.capture.StillLuma
import me.didit.sdk.features.face.detection.CapturePhotoDetector
import me.didit.sdk.features.face.detection.FacePoseReading
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.CaptureEffects
import me.didit.sdk.features.face.flow.CapturePath
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.CapturedFace
import me.didit.sdk.features.face.flow.FaceCropResult
import me.didit.sdk.features.face.flow.PassiveCaptureFlow
import me.didit.sdk.features.face.flow.PhotoChoice
import me.didit.sdk.features.face.flow.QualityReading
import me.didit.sdk.features.face.flow.RetakeReason
import me.didit.sdk.features.face.flow.PassiveCaptureFlowKt.choosePhoto

/** The capture phase's business logic: photo selection, crop + compression, decision dispatch.
 *
 * Takes one photo, picks its source through [choosePhoto], crops/compresses it off the main thread
 * and hands the result to [PassiveCaptureFlow], which owns the pass/fail/retake decision. Every I/O
 * side effect (scoring, telemetry, upload) goes through [CaptureOutputs]. */
internal class PassiveCaptureRunner(
    private val camera: CaptureCamera,
    private val recording: CaptureRecording,
    private val detection: CapturePhotoDetector,
    private val outputs: CaptureOutputs,
    private val retakes: CaptureRetakes,
    private val cameraReadyAtMs: () -> Long?,
    private val stepStartedAtMs: () -> Long,
    private val uploadContext: CoroutineContext = EmptyCoroutineContext
) {
    // Background scope in which the recording is stopped while the photo is taken.
    private val recordingScope = CoroutineScope(Dispatchers.IO)

    /** One chosen photo: [jpeg] is what gets uploaded, [upright] is the upright frame used for
     * detection, cropping and re-encoding; [isUprightJpeg] tells whether [jpeg] needs no rotation. */
    internal class Photo(val jpeg: ByteArray, val upright: Bitmap, val isUprightJpeg: Boolean, val choice: PhotoChoice, val still: FaceStill)

    /** The off-thread outputs of [process]: the uploaded [jpeg], the crop outcome, the head pose
     * (null for MANUAL / no-face), and the resolved [diagnostics]. */
    internal class Processed(val jpeg: ByteArray, val faceCrop: FaceCropResult?, val pose: FacePoseReading?, val diagnostics: CaptureDiagnostics)

    /** The capture phase's [CaptureEffects] adapter: routes the [retake] / [logNoVideo] / [scoreQuality] /
     * [sendNoFaceEvent] / [submit] hooks of [PassiveCaptureFlow.onCaptured] to [CaptureOutputs]. */
    inner class Effects(private val chromeCodec: CaptureCodec<Bitmap>?) : CaptureEffects<CaptureDiagnostics> {
        override fun retake(reason: RetakeReason) = outputs.retake(reason)
        override fun logNoVideo(face: CapturedFace<CaptureDiagnostics>) = outputs.logNoVideo()
        // Quality scoring is moved to Dispatchers.Default to keep it off the caller's thread.
        override suspend fun scoreQuality(jpeg: ByteArray): QualityReading = withContext(Dispatchers.Default) { outputs.score(jpeg) }
        override fun sendNoFaceEvent(face: CapturedFace<CaptureDiagnostics>, retakes: CaptureRetakes) =
            outputs.sendNoFace(face.jpeg, face.segments, face.isAuto, face.facts, retakes, chromeCodec)
        override suspend fun submit(face: CapturedFace<CaptureDiagnostics>, pass: CaptureCheck, hardFail: CaptureCheck?, retakes: CaptureRetakes) {
            outputs.sendSubmit(face.jpeg, face.segments, face.isAuto, face.facts, face.faceCrop, pass, hardFail, retakes, chromeCodec)
            // The submit event is sent before the upload starts. The upload runs in uploadContext,
            // which is empty by default, so it inherits the caller's context.
            withContext(uploadContext) {
                outputs.upload(face, retakes, chromeCodec)
            }
        }
    }

    /** Runs the capture phase and returns how it ended. The recording is stopped in the background
     * while the photo is taken; its segments are discarded on every exit, including cancellation. */
    suspend fun run(isAuto: Boolean): CaptureEnd {
        val path = detection.capturePath
        // Started in recordingScope rather than as a child of the caller, so stopping the
        // recording overlaps the photo capture and is not cancelled with it. The finally block is
        // the only place that waits for it.
        val webmStopDeferred = recordingScope.async { recording.stop() }
        try {
            return capture(isAuto, path, webmStopDeferred)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return failed(path, e)
        } catch (oom: OutOfMemoryError) {
            // The off-thread frame encode/crop can run out of memory; fail like any other capture error.
            return failed(path, oom)
        } finally {
            // NonCancellable lets the segments be discarded even when run is cancelled. Awaiting
            // the stop first means the segment list is complete before it is discarded.
            withContext(NonCancellable + Dispatchers.IO) {
                recording.discardSegments(webmStopDeferred.await())
            }
        }
    }

    /** Takes one photo, processes it and hands it to [PassiveCaptureFlow.onCaptured]. */
    private suspend fun capture(isAuto: Boolean, path: CapturePath, segments: Deferred<List<File>>): CaptureEnd {
        val uploadCodec = detection.chromeJpegCodec
        // The still mode follows the capture path, not the isAuto flag.
        val still = awaitStill(path == CapturePath.AUTO, uploadCodec)
        val photo = withContext(Dispatchers.Default) { photoOf(still, path, uploadCodec) }
            ?: return noPhoto(isAuto, path)
        detection.showRecognised()
        // Brief pause so the user registers the capture before processing starts.
        delay(CAPTURE_FEEDBACK_MS)
        outputs.prepareUpload()
        val diagnosticsInput = diagnosticsInput(photo)
        // The session is stopped only after diagnosticsInput has read camera.trackFacts().
        camera.stopSession()

        // Crop from the upright frame, compress, and build diagnostics off the main thread.
        val compressor = FaceCaptureCompressor(uploadCodec ?: BitmapCaptureCodec.INSTANCE)
        val face = withContext(Dispatchers.Default) {
            // Awaiting here makes the recording stop finish before the segments are attached to
            // the captured face.
            process(photo, diagnosticsInput, compressor, path, isAuto, segments.await())
        }
        // Cleanup waits until process is done, because process still calls detectOnPhoto and
        // readPose.
        detection.cleanup()
        val decisions = PassiveCaptureFlow(retakes, Effects(uploadCodec))
        decisions.onCaptured(face)
        return CaptureEnd.DECIDED
    }

    /** Suspends until the camera delivers its still for this capture. */
    private suspend fun awaitStill(isAuto: Boolean, codec: CaptureCodec<Bitmap>?): FaceStill =
        suspendCancellableCoroutine { continuation ->
            camera.captureFaceStill(isAuto, codec) { still ->
                if (continuation.isActive) continuation.resume(still as FaceStill)
            }
        }

    private fun diagnosticsInput(photo: Photo): CaptureDiagnosticsInput =
        CaptureDiagnosticsInput(
            PhotoBlob(photo.jpeg, photo.upright),
            photo.choice.method,
            if (photo.choice.canvasReason == CanvasReason.DARK) {
                // The DARK reason keeps the camera still's own JPEG and bitmap for diagnostics
                // next to the chosen photo. The !! assumes that reason is only given when the
                // still has a JPEG.
                PhotoBlob(photo.still.jpeg!!, photo.still.bitmap)
            } else {
                null
            },
            photo.choice.canvasReason,
            photo.still.error?.let { CaptureDiagnostics.errorText(it) },
            camera.trackFacts(),
            CaptureTimingMarks(
                cameraReadyAtMs(),
                photo.still.takePhotoStartedAtMs,
                photo.still.takePhotoResolvedAtMs,
                SystemClock.elapsedRealtime() - stepStartedAtMs()
            )
        )

    /** Logs a capture failure on [path] and ends the phase as [CaptureEnd.FAILED]. */
    private fun failed(path: CapturePath, e: Throwable): CaptureEnd {
        if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[PassiveCaptureRunner] capture failed: $e")
        // Each capture path reports its failure under a distinct event name.
        val eventType = when (path) {
            CapturePath.AUTO -> "FINISH_RECORDING_CAPTURE_ERROR"
            CapturePath.MANUAL -> "RECORDING_MANUAL_CAPTURE_FINISH_RECORDING_CAPTURE_ERROR"
        }
        outputs.log(
            eventType,
            "[PassiveCaptureRunner] CAPTURE error: $e",
        )
        return CaptureEnd.FAILED
    }

    /** Grabs the live-camera fallback snapshot; a failure is logged and treated like a missing frame. */
    private fun grabCanvas(codec: CaptureCodec<Bitmap>?): CanvasStill? = try {
        camera.canvasStill(codec)
    } catch (e: Exception) {
        // Only Exceptions are caught here. Errors such as OutOfMemoryError propagate to run.
        if (SdkLogger.isEnabled()) Log.d("DiditSDK", "[PassiveCaptureRunner] canvas still failed: ${e.message}")
        null
    }

    /** No usable photo at all (camera still + canvas fallback): AUTO resumes frame processing,
     * MANUAL ends with a camera issue. */
    private fun noPhoto(isAuto: Boolean, path: CapturePath): CaptureEnd {
        // The log's recovery_action is derived from this outcome, so the two always agree.
        val outcome = if (path == CapturePath.AUTO) CaptureEnd.NO_PHOTO_RESUME else CaptureEnd.NO_PHOTO_CAMERA_ISSUE
        outputs.log(
            "PHOTO_BLOB_NULL",
            "Camera capture returned no still and no canvas frame",
            mapOf(
                "is_auto" to isAuto,
                "recovery_action" to if (outcome == CaptureEnd.NO_PHOTO_RESUME) "resume_frame_processing" else "camera_retry_card",
            ),
        )
        return outcome
    }

    /** Materializes the photo chosen by [choosePhoto] into a [Photo], or null when no source is usable.
     * A canvas frame that is not used has its bitmap recycled. */
    private fun photoOf(
        still: FaceStill,
        path: CapturePath,
        codec: CaptureCodec<Bitmap>?
    ): Photo? {
        // A TAKEN still brings its own canvas. An ERROR still, or any MANUAL capture, grabs a
        // fresh canvas snapshot. Every other outcome keeps whatever canvas the still carries.
        val canvas = when {
            still.outcome == StillOutcome.TAKEN -> still.canvas
            still.outcome == StillOutcome.ERROR || path == CapturePath.MANUAL -> grabCanvas(codec)
            else -> still.canvas
        }
        val bitmap = still.bitmap
        // Darkness is only checked on AUTO when a bitmap exists, so MANUAL stills are never
        // treated as dark.
        val dark = path == CapturePath.AUTO && bitmap != null && StillLuma.isDark(bitmap)
        val choice = choosePhoto(path, still.outcome, dark, canvas != null)
        // An unused canvas bitmap is recycled here to free its memory. This includes the case
        // where no photo is chosen at all.
        if (choice == null || !choice.usesCanvas) {
            canvas?.bitmap?.recycle()
        }
        return choice?.let {
            if (!it.usesCanvas) {
                // The camera JPEG counts as upright only when it needs no rotation (0 degrees).
                Photo(still.jpeg!!, bitmap!!, still.rotationDegrees == 0, it, still)
            } else {
                // A canvas frame is treated as already upright.
                Photo(canvas!!.jpeg!!, canvas.bitmap!!, true, it, still)
            }
        }
    }

    /** Face-detects and crops the AUTO photo, or recompresses a MANUAL still. The diagnostics are
     * built concurrently in the same [coroutineScope]. */
    private suspend fun process(
        photo: Photo,
        diagnosticsInput: CaptureDiagnosticsInput,
        compressor: FaceCaptureCompressor<Bitmap>,
        path: CapturePath,
        isAuto: Boolean,
        segments: List<File>
    ): CapturedFace<CaptureDiagnostics> = coroutineScope {
        // The diagnostics build runs alongside detection and compression. If either branch throws,
        // coroutineScope cancels it.
        val facts = async { CaptureDiagnostics.build(diagnosticsInput) }
        val method = photo.choice.method
        val processed = when (path) {
            CapturePath.AUTO -> {
                val detected = detection.detectOnPhoto(photo.upright)
                // FaceCrop.rect may reject the box, and that is handled the same as finding no
                // face.
                val crop = detected?.let { FaceCrop.rect(it.boundingBox, photo.upright.width, photo.upright.height) }
                if (detected == null || crop == null) {
                    val diagnostics = facts.await()
                    // With no face, the original JPEG is kept unchanged and no pose is read.
                    Processed(photo.jpeg, FaceCropResult.NO_FACE, null, diagnostics)
                } else {
                    val cropped = FaceCrop.crop(photo.upright, crop)
                    val pose = detection.readPose(photo.upright, detected)
                    val diagnostics = facts.await()
                    val capture = compressor.compressCrop(
                        cropped,
                        CaptureStill(method, photo.jpeg.size, diagnostics.uploadedImageWidth, diagnostics.uploadedImageHeight)
                    )
                    Processed(capture.jpeg, FaceCropResult.CROPPED, pose, diagnostics.withCompressor(capture.compressor))
                }
            }
            CapturePath.MANUAL -> {
                // An upright JPEG is recompressed from its bytes, and the bitmap is supplied only
                // if the compressor asks for it. Otherwise the upright bitmap is re-encoded, which
                // bakes the rotation into the output.
                val capture = if (photo.isUprightJpeg) {
                    compressor.compressStill(photo.jpeg, "image/jpeg") { photo.upright }
                } else {
                    compressor.compressFrame(photo.upright)
                }
                val diagnostics = facts.await().withCompressor(capture.compressor)
                Processed(capture.jpeg, null, null, diagnostics)
            }
        }
        CapturedFace(isAuto, processed.faceCrop, processed.pose, processed.jpeg, segments, processed.diagnostics)
    }

    /** The capture-feedback pause held between the recognised frame and processing. */
    private companion object { const val CAPTURE_FEEDBACK_MS = 320L }
}
