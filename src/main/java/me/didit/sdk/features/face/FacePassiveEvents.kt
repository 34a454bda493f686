package me.didit.sdk.features.face

import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.DeviceInfo
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.capture.BitmapCaptureCodec
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.CaptureDiagnostics
import me.didit.sdk.features.face.capture.JsJson
import me.didit.sdk.features.face.capture.decodeUpright
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.FaceCropResult
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType

/**
 * Analytics for the face capture flow.
 *
 * Every event is enqueued on a single serial [outbox] and delivered in order by one
 * long-lived consumer. File-carrying events (submit, no-face, upload errors) render
 * their event image off the caller's thread before the consumer sends them.
 *
 * All of this is best-effort: event methods only enqueue, and a failure to build
 * or send an event is logged and dropped, never propagated to the capture flow.
 */
internal object FacePassiveEvents {

    /**
     * This value is sent as video_type whenever at least one video was recorded.
     */
    private const val VIDEO_MIME_TYPE = "video/mp4"
    private const val ERROR_DETAILS_MAX_LENGTH = 600
    private const val FILE_HASH_LENGTH = 12

    /**
     * This map is merged into the details of camera errors where the flow goes on with the photo
     * alone.
     */
    private val PHOTO_ONLY_RECOVERY: Map<String, String> = mapOf(
        "recovery_action" to "continue_photo_only",
        "degraded_mode" to "photo_only",
    )

    /**
     * This is sent as error_message in no-face events, so they are reported with is_error true.
     */
    const val NO_FACE_ERROR_MESSAGE = "capture_no_face_retake"

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FacePassiveEvents] Event dropped: $e")
    }
    /**
     * SupervisorJob keeps a failing child from cancelling the scope and the consumer loop. The
     * handler logs failures from launched coroutines. Exceptions from async children surface at
     * await instead.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)
    private val gson = Gson()

    /** A fully described face-capture event, ready to be sent later by the [outbox] consumer. */
    class Outgoing(
        val eventType: SessionEventType,
        val component: SessionEventComponent,
        val step: SessionEventStep,
        val featureStep: String,
        val details: Map<String, Any>,
        val file: ByteArray?,
        val isDiagnostic: Boolean = false,
    )

    /** Serial outbox of pending events, drained in order by the consumer launched in `init`. */
    private val outbox = Channel<Deferred<Outgoing>>(Channel.UNLIMITED)

    /** Last non-diagnostic signature delivered (duplicate gate). */
    @Volatile
    private var lastDelivered: Signature? = null

    init {
        // One long-lived consumer delivers the queued events one after another.
        scope.launch {
            for (deferred in outbox) {
                try {
                    // The catch keeps the single consumer alive, so one failed event does not stop
                    // delivery of the rest.
                    deliver(deferred.await())
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[FacePassiveEvents] Event dropped: $e")
                    }
                }
            }
        }
    }

    /**
     * Structural fingerprint of a non-diagnostic event for duplicate-gating. An event
     * whose signature equals the last delivered one is not sent again.
     */
    data class Signature(
        val eventType: String,
        val component: String,
        val featureStep: String,
        val step: String,
        val details: String,
        val deviceInfo: String?,
        val fileSize: Int?,
    )

    // --- Private send primitives ------------------------------------------

    private suspend fun deliver(outgoing: Outgoing) {
        /**
         * Diagnostic events are never suppressed and never update the duplicate gate.
         */
        val signature = if (outgoing.isDiagnostic) {
            null
        } else {
            Signature(
                eventType = outgoing.eventType.value,
                component = outgoing.component.value,
                featureStep = outgoing.featureStep,
                step = outgoing.step.value,
                details = gson.toJson(outgoing.details),
                deviceInfo = DiditSdk.applicationContext?.let { DeviceInfo.current(it).toJson() },
                fileSize = outgoing.file?.size,
            )
        }

        // Skip an event identical to the last one delivered.
        if (signature != null && signature == lastDelivered) return

        // Wait for the send result; only a successful send updates the duplicate gate.
        val result = CompletableDeferred<Boolean>()
        /**
         * The consumer stays suspended until this callback fires, and every later event in the
         * outbox waits with it.
         */
        EventService.sendEvent(
            eventType = outgoing.eventType,
            component = outgoing.component,
            step = outgoing.step,
            details = outgoing.details,
            file = outgoing.file,
            featureStep = outgoing.featureStep,
            onResult = { result.complete(it) },
        )
        val success = result.await()
        /**
         * A failed send leaves the gate as it was, so an identical retry still goes out.
         */
        if (success && signature != null) lastDelivered = signature
    }

    /** Enqueues a camera-log diagnostic event. */
    private fun diagnostic(
        reason: String,
        message: String?,
        extras: Map<String, Any>,
        featureStep: String = EventService.currentFeatureStep(),
    ) {
        // A null message is sent as an empty errorDetailsString.
        send(
            eventType = SessionEventType.LOG,
            component = SessionEventComponent.FACE_CAMERA,
            step = SessionEventStep.FACE_PASSIVE_LIVENESS,
            featureStep = featureStep,
            details = cameraErrorDetails(reason, message.orEmpty(), extras),
            isDiagnostic = true,
        )
    }

    /** Enqueues an already described event without a file for the serial consumer. */
    private fun send(
        eventType: SessionEventType,
        component: SessionEventComponent,
        step: SessionEventStep,
        details: Map<String, Any>,
        featureStep: String = EventService.currentFeatureStep(),
        isDiagnostic: Boolean = false,
    ) {
        // The deferred is already completed, so the consumer never waits on this event.
        outbox.trySend(
            CompletableDeferred(
                Outgoing(eventType, component, step, featureStep, details, file = null, isDiagnostic),
            ),
        )
    }

    private fun sendFileUploaded(
        jpegBytes: ByteArray,
        recordedFiles: List<File>,
        retakes: CaptureRetakes,
        degradationCodec: CaptureCodec<Bitmap>?,
        buildDetails: (
            fileHash: String,
            videoSizes: List<Long>,
            retakeDetails: Map<String, Any>,
        ) -> Map<String, Any>,
    ) {
        // Describe eagerly; build the event image off the caller's thread. The
        // consumer awaits it in queue order.
        val videoSizes = recordedFiles.map { it.length() }
        // These values are read when the event is queued, so the event carries the feature step
        // current at capture even if delivery happens later.
        val retakeDetails = retakeDetails(retakes)
        val featureStep = EventService.currentFeatureStep()
        // The rendering starts right away on Dispatchers.Default, but the consumer awaits this
        // deferred in queue order, so a slow image holds back every event queued after it. An
        // exception from buildDetails or fileHash comes out at await and is caught and logged
        // there.
        val deferred = scope.async {
            // If decoding or encoding fails, the event is still sent, but with no file.
            val imageBytes = try {
                eventImage(jpegBytes, degradationCodec ?: BitmapCaptureCodec.INSTANCE)
            } catch (t: Throwable) {
                if (SdkLogger.isEnabled) {
                    Log.e(
                        "DiditSDK",
                        "[FacePassiveEvents] Event image failed: $t",
                    )
                }
                // A null file also gives the event a null fileSize in its Signature.
                null
            }
            Outgoing(
                eventType = SessionEventType.FILE_UPLOADED,
                component = SessionEventComponent.FACE_CAMERA,
                step = SessionEventStep.FACE_PASSIVE_LIVENESS,
                featureStep = featureStep,
                details = buildDetails(fileHash(jpegBytes), videoSizes, retakeDetails),
                file = imageBytes,
            )
        }
        // The channel is unlimited and is never closed here, so trySend does not fail for lack of
        // room.
        outbox.trySend(deferred)
    }

    // --- Public domain API -------------------------------------------------

    /** Decodes the capture upright at a 600px edge and encodes it as the event log image. */
    fun eventImage(jpegBytes: ByteArray, codec: CaptureCodec<Bitmap>): ByteArray {
        // The bitmap is recycled in the finally block even when encode throws. A decode failure
        // throws before the try and reaches the caller's catch.
        val src = decodeUpright(jpegBytes, integerDownsampleTarget = 600)
        return try {
            EventLogImage(codec).encode(src)
        } finally {
            src.recycle()
        }
    }

    /** Shared metadata/map assembly for the "Face File Uploaded" variants. */
    private fun fileUploadedDetails(
        fileHash: String,
        videoSizes: List<Long>,
        errorMessage: String?,
        isAuto: Boolean,
        photoMethod: String,
        tail: Map<String, Any?>?,
        retakeDetails: Map<String, Any>,
    ): Map<String, Any> = buildMap {
        put("file_hash", fileHash)
        put("len_video_blobs", videoSizes.size)
        // This is true for every variant, including upload errors and no-face.
        put("is_submit", true)
        put("is_error", errorMessage != null)
        put("file_type", "image/jpeg")
        put("is_auto", isAuto)
        put("capture_photo_method", photoMethod)
        if (errorMessage != null) put("error_message", errorMessage)
        // Upload errors pass a null tail, so their details have no capture_diagnostics.
        if (tail != null) put("capture_diagnostics", JsJson.INSTANCE.wire(tail))
        // A retake key that matches an earlier key overwrites the earlier value.
        putAll(retakeDetails)
        // With sizes [1000, 2500], len_video_blobs is 2, video_size is 2500 and total_videos is 2.
        // With no videos, all three video fields are left out.
        val lastVideoSize = videoSizes.lastOrNull()
        if (lastVideoSize != null) {
            put("video_type", VIDEO_MIME_TYPE)
            put("video_size", lastVideoSize)
            put("total_videos", videoSizes.size)
        }
    }

    /** File-carrying: queues the event image of a submitted capture. */
    fun submit(
        jpegBytes: ByteArray,
        recordedFiles: List<File>,
        isAutoCapture: Boolean,
        diagnostics: CaptureDiagnostics,
        outcome: FaceCropResult?,
        quality: CaptureCheck?,
        pose: CaptureCheck?,
        retakes: CaptureRetakes,
        degradationCodec: CaptureCodec<Bitmap>?,
    ) = sendFileUploaded(jpegBytes, recordedFiles, retakes, degradationCodec) { fileHash, videoSizes, retakeDetails ->
        submitDetails(fileHash, videoSizes, isAutoCapture, diagnostics, outcome, quality, pose, retakeDetails)
    }

    /** File-carrying: queues the event image of a capture whose upload failed. */
    fun uploadError(
        jpegBytes: ByteArray,
        recordedFiles: List<File>,
        isAutoCapture: Boolean,
        method: String,
        failure: UploadFailure,
        retakes: CaptureRetakes,
        degradationCodec: CaptureCodec<Bitmap>?,
    ) = sendFileUploaded(jpegBytes, recordedFiles, retakes, degradationCodec) { fileHash, videoSizes, retakeDetails ->
        fileUploadedDetails(fileHash, videoSizes, failure.errorMessage, isAutoCapture, method, null, retakeDetails)
    }

    /** No-face file-carrying over the same path as [submit]. */
    fun noFace(
        jpegBytes: ByteArray,
        recordedFiles: List<File>,
        isAutoCapture: Boolean,
        diagnostics: CaptureDiagnostics,
        retakes: CaptureRetakes,
        degradationCodec: CaptureCodec<Bitmap>?,
    ) = sendFileUploaded(jpegBytes, recordedFiles, retakes, degradationCodec) { fileHash, videoSizes, retakeDetails ->
        noFaceDetails(fileHash, videoSizes, isAutoCapture, diagnostics, retakeDetails)
    }

    /** Diagnostic: no quality/pose/outcome fields. */
    fun stepRendered() {
        EventService.reportStaleCaptureCrash()
        send(
            eventType = SessionEventType.STEP_RENDERED,
            component = SessionEventComponent.PRIMARY_BUTTON,
            step = SessionEventStep.FACE_PASSIVE_LIVENESS,
            details = emptyMap(),
            isDiagnostic = true,
        )
    }

    // --- Permission / camera diagnostics -----------------------------------

    /** Reset the duplicate-gate so the next submit/no-face isn't suppressed. */
    fun startStep() {
        // Without this reset, a capture in a new step whose event matches the last one delivered
        // would be dropped.
        lastDelivered = null
    }

    /** The intro continue button click. */
    fun introContinueClicked(label: String) = send(
        eventType = SessionEventType.BUTTON_CLICKED,
        component = SessionEventComponent.PRIMARY_BUTTON,
        step = SessionEventStep.FACE_INTRO,
        details = mapOf("button_type" to "button", "button_text" to label),
    )

    fun cameraDevices(devicesLog: String) = send(
        eventType = SessionEventType.LOG,
        component = SessionEventComponent.FACE_CAMERA,
        step = SessionEventStep.FACE_PASSIVE_LIVENESS,
        details = mapOf("devicesLog" to devicesLog),
    )

    /**
     * This goes through send without isDiagnostic, so two identical camera errors in a row send
     * only once until startStep clears the gate.
     */
    fun cameraError(
        reason: String,
        message: String,
        extras: Map<String, Any> = emptyMap(),
    ) = send(
        eventType = SessionEventType.LOG,
        component = SessionEventComponent.FACE_CAMERA,
        step = SessionEventStep.FACE_PASSIVE_LIVENESS,
        details = cameraErrorDetails(reason, message, extras),
    )

    fun noFrontCamera() = cameraError(
        reason = "NO_CAMERA_FRONT_FOUND",
        message = "[PassiveFaceCaptureScreen] no front camera classified, falling back to the back camera list",
    )

    fun permissionPending(timeoutMs: Long) = cameraError(
        reason = "LIVENESS_CAMERA_PERMISSION_PENDING",
        message = "no live preview ${timeoutMs}ms after entering the liveness camera, " +
            "camera permission not granted yet",
    )

    fun manualAbandon(isCameraReady: Boolean, isLoading: Boolean) = cameraError(
        reason = "LIVENESS_MANUAL_ABANDON",
        message = "user tapped back manually, isCameraReady=$isCameraReady, isLoading=$isLoading",
    )

    fun noVideoBlobs() = cameraError(
        reason = "NO_VIDEO_BLOBS",
        message = "[PassiveFaceCaptureScreen] no video blobs were recorded; continuing with the captured image",
        extras = PHOTO_ONLY_RECOVERY,
    )

    fun recorderStartError(throwable: Throwable) = cameraError(
        reason = "MEDIA_RECORDER_START_ERROR",
        message = "Failed to start recorder (mimeType=video/avc): $throwable",
        extras = PHOTO_ONLY_RECOVERY,
    )

    private fun cameraErrorDetails(reason: String, message: String, extras: Map<String, Any>): Map<String, Any> {
        // A 700-character message becomes its first 600 characters plus "...", 603 in all. A
        // message of exactly 600 characters is unchanged.
        val truncated = if (message.length > ERROR_DETAILS_MAX_LENGTH) "${message.take(ERROR_DETAILS_MAX_LENGTH)}..." else message
        // On a key clash, extras override "error" and "errorDetailsString".
        return mapOf("error" to reason, "errorDetailsString" to truncated) + extras
    }

    // --- Detector diagnostics ----------------------------------------------

    fun detectorInferenceLatency(
        engineClass: String,
        p50Ms: Float,
        p95Ms: Float,
        samples: Int,
        featureStep: String,
    ) = diagnostic(
        reason = "DETECTOR_INFERENCE_LATENCY",
        message = null,
        extras = mapOf(
            "detector" to "face",
            "engine_class" to engineClass,
            "p50_ms" to p50Ms,
            "p95_ms" to p95Ms,
            "samples" to samples,
        ),
        featureStep = featureStep,
    )

    fun detectorEngineSelected(engineClass: String) = diagnostic(
        reason = "DETECTOR_ENGINE_SELECTED",
        message = null,
        extras = mapOf("detector" to "face", "engine_class" to engineClass),
    )

    /**
     * This keeps the first 12 characters of the SHA-256 string from EventService.
     */
    fun fileHash(jpegBytes: ByteArray): String = EventService.sha256Hash(jpegBytes).take(FILE_HASH_LENGTH)

    /** Details-only builder for the no-face variant (same path as [submitDetails]). */
    fun noFaceDetails(
        fileHash: String,
        videoSizes: List<Long>,
        isAutoCapture: Boolean,
        diagnostics: CaptureDiagnostics,
        extras: Map<String, Any>,
    ): Map<String, Any> = fileUploadedDetails(
        fileHash,
        videoSizes,
        NO_FACE_ERROR_MESSAGE,
        isAutoCapture,
        diagnostics.method.wire,
        diagnostics.toWire(FaceCropResult.NO_FACE, null, null),
        extras,
    )

    /** Details-only builder for the submit variant. */
    fun submitDetails(
        fileHash: String,
        videoSizes: List<Long>,
        isAutoCapture: Boolean,
        diagnostics: CaptureDiagnostics,
        outcome: FaceCropResult?,
        quality: CaptureCheck?,
        pose: CaptureCheck?,
        extras: Map<String, Any>,
    ): Map<String, Any> = fileUploadedDetails(
        fileHash,
        videoSizes,
        null,
        isAutoCapture,
        diagnostics.method.wire,
        diagnostics.toWire(outcome, quality, pose),
        extras,
    )

    /**
     * Extra `details` from the recorded retake reasons. A kind without retakes is
     * left out; present values are JS-mapped and appended to the file-uploaded details.
     */
    fun retakeDetails(retakes: CaptureRetakes): Map<String, Any> = buildMap {
        // A kind with an empty reason list adds no key, so with no retakes at all nothing is
        // appended.
        for ((key, reasons) in listOf("quality_retakes" to retakes.quality, "pose_retakes" to retakes.pose)) {
            if (reasons.isNotEmpty()) put(key, JsJson.INSTANCE.wire(reasons))
        }
    }
}
