/*
 * Publishes one passive-selfie upload's progress through a single state flow. prepareUpload and
 * requestRetake set that state from the capture side, uploadFace moves it through Processing to
 * Success or Error, and checkArrival settles a transport failure. Each request is built by send
 * inside sendWithChallengeRetry, with isChallengeInvalid as the test, and runs on the IO
 * dispatcher through one shared OkHttp client. The JPEG, the first video segment and the integrity
 * JSON feed both the form and the App Check digest.
 */
package me.didit.sdk.features.face

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.appcheck.AppCheckAttestor
import me.didit.sdk.core.appcheck.AppCheckDigest
import me.didit.sdk.core.appcheck.AppCheckProvider
import me.didit.sdk.core.appcheck.AppCheckUpload
import me.didit.sdk.core.appcheck.isChallengeInvalidResponse
import me.didit.sdk.core.appcheck.sendWithChallengeRetry
import me.didit.sdk.core.integrity.CaptureIntegrity
import me.didit.sdk.core.integrity.CaptureKind
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiErrorBody
import me.didit.sdk.core.network.ApiErrorCodes
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.JsJson
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.models.NextStepResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends the passive selfie to `/v1/face/analyze/` and publishes the outcome as [uploadState]:
 * the JPEG, its video segments, how it was taken, the retake record, the capture integrity
 * report and the App Check fields of the selfie digest. A failure that may have reached the
 * server is settled by [checkArrival], which reads the session's current step.
 */
class FaceUploadManager internal constructor(
    private val context: Context,
    private val appCheckAttestor: () -> AppCheckAttestor = { AppCheckProvider.attestor(context) },
) {
    // Starts Idle. Only this class writes it; readers get the read-only uploadState.
    private val _uploadState = MutableStateFlow<FaceUploadState>(FaceUploadState.Idle)
    val uploadState: StateFlow<FaceUploadState> = _uploadState.asStateFlow()

    // One client serves every upload, with the same limit on connecting, reading and writing; a
    // stalled transfer surfaces as an IOException in uploadFace.
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(UPLOAD_TIMEOUT_S, TimeUnit.SECONDS)
        .readTimeout(UPLOAD_TIMEOUT_S, TimeUnit.SECONDS)
        .writeTimeout(UPLOAD_TIMEOUT_S, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()

    /** Back to idle for a new capture. */
    fun reset() {
        // Drops any earlier Success, Error or CheckingArrival state.
        _uploadState.value = FaceUploadState.Idle
    }

    /** Shows the upload as started while the capture is still being compressed. */
    suspend fun prepareUpload() {
        // The state changes before the App Check warm-up, so the UI reacts at once; this returns
        // only after the warm-up finishes on the IO dispatcher.
        _uploadState.value = FaceUploadState.Uploading
        withContext(Dispatchers.IO) { AppCheckProvider.warmUp(context) }
    }

    /** The capture has to be taken again: shown as a retryable error with [title] over [detail]. */
    fun requestRetake(detail: String, title: String) {
        // canRetry is true, so the error screen offers another capture.
        _uploadState.value = FaceUploadState.Error(message = detail, canRetry = true, title = title)
    }

    // Posts one capture and maps the answer to a state; codec is only passed on to the
    // upload-error events.
    suspend fun uploadFace(
        jpeg: ByteArray,
        segments: List<File>,
        isAuto: Boolean,
        methodWire: String,
        retakes: CaptureRetakes,
        codec: CaptureCodec<Bitmap>?,
    ) {
        // Without a session token nothing is sent, and the error cannot be retried.
        val sessionToken = ApiClient.getSessionToken()
        if (sessionToken == null) {
            _uploadState.value = FaceUploadState.Error(context.getString(R.string.face_upload_no_session), canRetry = false)
            return
        }
        _uploadState.value = FaceUploadState.Processing
        // Made once per call, outside the challenge retry, so every send of this call carries the
        // same Idempotency-Key header.
        val idempotencyKey = UUID.randomUUID().toString()
        val outcome = try {
            withContext(Dispatchers.IO) {
                // send is run again for each attempt, so each attempt builds a fresh form and
                // attestation.
                sendWithChallengeRetry({ isChallengeInvalid(it) }) {
                    send(sessionToken, idempotencyKey, jpeg, segments, isAuto, methodWire, retakes)
                }
            }
        } catch (e: IOException) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceUploadManager] Upload failed: ${e.message}")
            // Only IOException is caught here; the failure records whether it was a socket
            // timeout.
            FacePassiveEvents.uploadError(jpeg, segments, isAuto, methodWire, UploadFailure.Companion.transport(e is java.net.SocketTimeoutException), retakes, codec)
            // The request may have reached the server: its current step decides.
            checkArrival()
            // The state is left to checkArrival rather than set to an error here.
            return
        }
        val (code, body) = outcome
        // A missing body, or one Gson cannot parse as NextStepResponse, gives null instead of
        // throwing.
        val response = body?.let { runCatching { gson.fromJson(it, NextStepResponse::class.java) }.getOrNull() }
        _uploadState.value = when {
            // Example: 201 with valid true is Success; 200 with valid false or an unparsable body
            // falls to the next branch.
            code in 200..299 && response != null && response.valid -> FaceUploadState.Success(response)
            code in 200..299 -> FaceUploadState.Error(context.getString(R.string.face_upload_error), canRetry = true)
            else -> {
                // Only non-2xx answers are reported as upload-error events.
                FacePassiveEvents.uploadError(jpeg, segments, isAuto, methodWire, UploadFailure.Companion.http(code), retakes, codec)
                // An error code with no FACE_FEEDBACK_STRINGS entry falls back to the generic
                // upload error text.
                val reason = FaceUploadManagerKt.FACE_FEEDBACK_STRINGS[ApiErrorCodes.parse(body)] ?: R.string.face_upload_error
                // Retry is offered only for 4xx: a 422 can retry, a 500 cannot. attemptsRemaining
                // comes from the same body.
                FaceUploadState.Error(context.getString(reason), canRetry = code in 400..499, attemptsRemaining = ApiErrorBody.attemptsRemaining(body))
            }
        }
    }

    /**
     * Reads the session's current step after an upload whose fate is unknown: a step past the face
     * step continues there; otherwise (or when it cannot be read) the user may send again.
     */
    suspend fun checkArrival() {
        _uploadState.value = FaceUploadState.CheckingArrival(isChecking = true)
        // A failed fetch gives null, which is handled like a face step.
        val step = StepRecovery.fetchCurrentStep("face_upload_arrival")?.currentStep
        // A step that is not a face step means the upload arrived, so the error carries nextStep
        // and cannot be retried; otherwise isChecking false lets the user send again.
        _uploadState.value = if (step != null && !step.isFaceStep) {
            FaceUploadState.Error(context.getString(R.string.face_upload_error), canRetry = false, nextStep = step)
        } else {
            FaceUploadState.CheckingArrival(isChecking = false)
        }
    }

    private fun isChallengeInvalid(result: Pair<Int, String?>): Boolean =
        isChallengeInvalidResponse(result.first, result.second)

    // Executes one blocking request and returns the HTTP code with the body text (null without a
    // body); transport failures throw IOException.
    private suspend fun send(
        sessionToken: String,
        idempotencyKey: String,
        jpeg: ByteArray,
        segments: List<File>,
        isAuto: Boolean,
        methodWire: String,
        retakes: CaptureRetakes,
    ): Pair<Int, String?> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "face.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("is_photo_auto_captured", isAuto.toString())
            .addFormDataPart("capture_photo_method", methodWire)
            .addFormDataPart("locale", DiditSdk.getLanguageCode())
        // Videos are numbered from zero: two segments become video_0 as 0_face.mp4 and video_1 as
        // 1_face.mp4.
        segments.forEachIndexed { index, segment ->
            body.addFormDataPart("video_$index", "${index}_face.mp4", segment.asRequestBody("video/mp4".toMediaType()))
        }
        // With no segments, the form says so with a field of its own.
        if (segments.isEmpty()) body.addFormDataPart("video_recording_unavailable", "true")
        val retakeDetails = FacePassiveEvents.retakeDetails(retakes)
        // Sent only when there is at least one retake detail.
        if (retakeDetails.isNotEmpty()) body.addFormDataPart("retakes", gson.toJson(JsJson.INSTANCE.wire(retakeDetails)))
        // The same string goes into the form and into the digest, so both carry identical bytes.
        val integrity = CaptureIntegrity.json(context, CaptureKind.SELFIE_PASSIVE)
        body.addFormDataPart("capture_integrity", integrity)
        // The factory is invoked on every send, after the fields the digest binds are known.
        val appCheck = appCheckAttestor().attest(SelfieAppCheckUpload(sessionToken, jpeg, segments.firstOrNull(), integrity))
        // Each pair from asFormParts becomes one form field, name first and then value.
        for (field in appCheck.asFormParts()) body.addFormDataPart(field.first, field.second)
        DeviceFingerprintTransport.addMultipartPayload(body, context)

        val request = Request.Builder()
            .url(ApiConfig.url(ANALYZE_PATH))
            .post(body.build())
            .addHeader("Session-Token", sessionToken)
            .addHeader("Idempotency-Key", idempotencyKey)
        // use closes the response once the body has been read.
        okHttpClient.newCall(DeviceFingerprintTransport.addHeaders(request, context).build()).execute().use { response: Response ->
            return response.code to response.body?.string()
        }
    }

    /** The selfie upload's App Check: its digest binds the photo, the first video and the integrity report. */
    private class SelfieAppCheckUpload(
        override val sessionToken: String,
        private val jpeg: ByteArray,
        private val video: File?,
        private val captureIntegrity: String,
    ) : AppCheckUpload {
        override val challengePurpose: String = "selfie"

        /**
         * The first video is read in full when the digest is computed; without a video, null takes
         * its place, as it does for the last two inputs.
         */
        override fun digest(challenge: String): String = AppCheckDigest.computeSelfie(
            sessionToken, challenge, jpeg, video?.readBytes(), captureIntegrity.toByteArray(), null, null,
        )
    }

    private companion object {
        const val ANALYZE_PATH = "/v1/face/analyze/"
        /**
         * Seconds, applied separately to connect, read and write.
         */
        const val UPLOAD_TIMEOUT_S = 25L
    }
}
