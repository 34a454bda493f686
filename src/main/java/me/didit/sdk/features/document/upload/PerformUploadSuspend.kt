/*
 * Uploads one identity-document image, with optional front-camera photo and video segments, to the
 * OCR endpoint and turns the outcome into the manager's upload status. invokeSuspend first settles
 * any earlier upload whose outcome is unknown, then checks for a session token and sends the
 * request through sendWithChallengeRetry, which calls sendOcr. It shares two pieces of state with
 * DocumentUploadManager: pendingUpload, which sendOcr sets just before executing the call, and
 * _uploadStatus, which each branch sets or hands to a manager method. Server errors, empty or
 * invalid bodies and unclassified exceptions count as ambiguous and go to
 * recoverAfterAmbiguousFailure.
 */
package me.didit.sdk.features.document.upload

import android.util.Log
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.appcheck.OcrAppCheckUpload
import me.didit.sdk.core.appcheck.isChallengeInvalidResponse
import me.didit.sdk.core.appcheck.sendWithChallengeRetry
import me.didit.sdk.core.integrity.CaptureIntegrity
import me.didit.sdk.core.integrity.CaptureKind
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.UploadFailureMessage
import me.didit.sdk.core.nfc.NfcStepRegistry
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.DocumentDataReviewExtracted
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.PendingSubmission
import me.didit.sdk.models.session.SessionCurrentStep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Holds the inputs of a single upload: data is the main image sent as the "image" part,
 * frontImageData is an optional extra camera photo, and videoSegments is an optional list of MP4
 * clips.
 */
internal class PerformUploadSuspend(
    private val manager: DocumentUploadManager,
    private val captureMethod: ImageCaptureMethod,
    private val videoSegments: List<ByteArray>?,
    private val documentType: DocumentType,
    private val countryCode: String,
    private val mimeType: String,
    private val isBack: Boolean,
    private val password: String?,
    private val sandboxSample: String?,
    private val data: ByteArray,
    private val frontImageData: ByteArray?
) {
    /**
     * Runs one upload attempt and leaves its result in manager._uploadStatus rather than returning
     * it; only coroutine cancellation escapes as an exception.
     */
    suspend fun invokeSuspend() {
        // Resolve a previous upload whose outcome is still unknown
        manager.pendingUpload?.let { pending ->
            val step = if (pending.step == SessionCurrentStep.OCR_BACK) "BACK" else "FRONT"
            // The side comes from the pending submission's step, not from isBack, so the recovery
            // reports the side that was actually sent earlier.
            manager.recoverAfterAmbiguousFailure("document_upload_retry", step == "BACK", manager.context.getString(R.string.upload_error_server))
            // The new upload goes ahead only if recovery cleared pendingUpload and left the status
            // as Error; any other outcome ends this call without sending.
            if (manager.pendingUpload != null || manager._uploadStatus.value !is UploadStatusState.Error) return
            val lastSubmission = DiditSdk.getSessionStepData()?.lastSubmission
            // A non-null rejection of the session's last submission by the pending entry also
            // stops this call before any new request.
            if (pending.rejection(lastSubmission) != null) return
        }
        // Log and report CAMERA_SCAN without video segments; the photo is still uploaded
        if (captureMethod == ImageCaptureMethod.CAMERA_SCAN && (videoSegments == null || videoSegments.isEmpty())) {
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[DocumentUploadManager] No video segments for camera scan, uploading photo only")
            }

            // There is no return after this report, so the upload continues with the photo alone,
            // as the recovery_action field states.
            EventService.cameraErrorLog("NO_VIDEO_BLOBS", SessionEventStep.DOCUMENT_QUALITY_CHECK, SessionEventComponent.DOCUMENT_CAMERA, "CAMERA_SCAN capture method requires video blobs but none were provided", mapOf(
				"captureMethod" to captureMethod.value, "documentType" to documentType.code,
				"countryCode" to countryCode, "hasVideoBlobs" to false,
				"videoBlobsLength" to 0, "source" to "DocumentUploadManager.performUpload",
				"recovery_action" to "continue_photo_only"
			))
        }

        // The status goes to Uploading here, even when the token check below then fails.
        manager._uploadStatus.value = UploadStatusState.Uploading

        // Get session token
        val sessionToken = ApiClient.getSessionToken()
        // Without a token no request is built, the error is marked not recoverable, and
        // pendingUpload is left as it was.
        if (sessionToken == null) {
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[DocumentUploadManager] No session token available")
            }
            manager._uploadStatus.value = UploadStatusState.Error(manager.context.getString(R.string.upload_error_no_session), isRecoverable = false)
            return
        }

        try {
            // Status moves to Processing before the request is built. The part file name follows
            // mimeType, and any unlisted type, such as image/heic, is sent as image.jpg.
            manager._uploadStatus.value = UploadStatusState.Processing

            // Determine file name based on MIME type
            val fileName = when (mimeType) {
                "image/png" -> "image.png"
                "image/webp" -> "image.webp"
                "image/tiff" -> "image.tiff"
                "application/pdf" -> "document.pdf"
                else -> "image.jpg"
            }

            // Read once and used by sendOcr both as a form field and to decide the NFC protocols
            // header.
            val hasDeviceNfcSupport = NfcStepRegistry.hasDeviceNfcSupport(manager.context)

            // Each retry calls sendOcr again, so every attempt gets a fresh multipart body, App
            // Check attestation and Idempotency-Key, and overwrites pendingUpload.
            // videoRecordingUnavailable repeats the no-video test made above.
            val response = sendWithChallengeRetry({ isChallengeInvalid(it) }) {
                sendOcr(
                    type = documentType,
                    countryCode = countryCode,
                    method = captureMethod,
                    mimeType = mimeType,
                    hasNfcSupport = hasDeviceNfcSupport,
                    password = password,
                    sandboxSample = sandboxSample,
                    videoRecordingUnavailable = captureMethod == ImageCaptureMethod.CAMERA_SCAN && (videoSegments == null || videoSegments.isEmpty()),
                    imageName = fileName,
                    imageData = data,
                    frontImageData = frontImageData,
                    videoSegments = videoSegments,
                    manager = manager,
                    isBack = isBack,
                    sessionToken = sessionToken
                )
            }

            val httpResponse = response.first
            val responseBody = response.second

            if (httpResponse.isSuccessful) {
                // A 2xx with no body cannot show whether the server accepted the image, so it is
                // treated as ambiguous, not as a failure.
                if (responseBody == null) {
                    if (SdkLogger.isEnabled()) {
                        Log.e("DiditSDK", "[DocumentUploadManager] Empty response body")
                    }
                    manager.recoverAfterAmbiguousFailure("document_upload_empty_response", isBack, manager.context.getString(R.string.upload_error_invalid_response))
                    return
                }

                // Malformed JSON makes fromJson throw, which lands in the generic catch below and
                // is classified there.
                val response = manager.gson.fromJson(responseBody, NextStepResponse::class.java)

                if (response.valid) {
                    // pendingUpload is cleared before the session is updated, so a later call does
                    // not try to recover an upload that succeeded.
                    manager.pendingUpload = null
                    manager.updateSessionFromResponse(response)
                    val nextStep = response.getNextStepEnum()
                    if (SdkLogger.isEnabled()) {
                        Log.i("DiditSDK", "[DocumentUploadManager] Upload successful, next step: $nextStep")
                    }

                    // A pending data review takes priority over the next step; a missing
                    // extractedData gives an empty DocumentDataReviewExtracted.
                    if (response.dataReviewPending == true) {
                        val extracted = response.extractedData ?: DocumentDataReviewExtracted()
                        manager._uploadStatus.value = UploadStatusState.DataReview(extracted)
                        return
                    }

                    // When the front is uploaded (isBack false) and the server answers OCR_BACK,
                    // the UI is asked for the back side.
                    if (nextStep == SessionCurrentStep.OCR_BACK && !isBack) {
                        manager._uploadStatus.value = UploadStatusState.NeedBack
                    } else if (nextStep == SessionCurrentStep.OCR_BACK && isBack) {
                        // When a back upload still gets OCR_BACK as the next step, the server is
                        // still waiting for the back, so a recoverable error with a fixed
                        // errorCode is set.
                        manager._uploadStatus.value = UploadStatusState.Error(
                            manager.context.getString(R.string.upload_wrong_side_detected),
                            isRecoverable = true,
                            errorCode = "FRONT_SIDE_UPLOADED_WHEN_BACK_EXPECTED"
                        )
                    } else {
                        // Any next step other than OCR_BACK, including null, ends the document
                        // step as Success with the full response.
                        manager._uploadStatus.value = UploadStatusState.Success(response)
                    }
                } else {
                    if (SdkLogger.isEnabled()) {
                        Log.e("DiditSDK", "[DocumentUploadManager] Response invalid")
                    }
                    // A 2xx whose valid flag is false is handled like an empty body, with its own
                    // reason and message.
                    manager.recoverAfterAmbiguousFailure("document_upload_invalid_response", isBack, manager.context.getString(R.string.upload_error_validation_failed))
                }
            } else {
                // For a 503, for example, an attempt-failed event is sent and recovery runs with
                // the reason "document_upload_http_503"; the server may have stored the image, so
                // pendingUpload is kept for recovery.
                if (httpResponse.code >= 500) {
                    val eventStep = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
                    val component = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) SessionEventComponent.DOCUMENT_CAMERA else SessionEventComponent.DOCUMENT_UPLOAD_INPUT
                    EventService.attemptFailed(eventStep, component, UploadFailureMessage.http(httpResponse.code, "/v1/kyc/ocr/"))
                    manager.recoverAfterAmbiguousFailure("document_upload_http_" + httpResponse.code, isBack, manager.context.getString(R.string.upload_error_server))
                    return
                }
                // Codes below 500 that are not successful mean the request was settled, so pending
                // is cleared and handleErrorResponse gets every upload input to build the message.
                manager.pendingUpload = null
                manager.handleErrorResponse(httpResponse.code, responseBody, mimeType, password, documentType, countryCode, isBack, captureMethod)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so cancellation reaches the caller's scope; no event is sent and
            // pendingUpload stays as set.
            throw e
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[DocumentUploadManager] Upload failed: " + e.message)
            }
            val eventStep = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
            val component = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) SessionEventComponent.DOCUMENT_CAMERA else SessionEventComponent.DOCUMENT_UPLOAD_INPUT
            // The failure event is sent before classification, so it goes out for both connection
            // failures and ambiguous exceptions.
            EventService.attemptFailed(eventStep, component, e.message ?: "Unknown error")
            // A connection failure means the request did not go through, so pending is cleared and
            // the error is recoverable. Any other exception is treated as ambiguous.
            if (StepRecovery.classify(e) == StepRecovery.PostFailureOutcome.CONNECTION_FAILED) {
                manager.pendingUpload = null
                manager._uploadStatus.value = UploadStatusState.Error(manager.context.getString(R.string.upload_error_connection_failed), isRecoverable = true)
            } else {
                manager.recoverAfterAmbiguousFailure("document_upload_exception", isBack, manager.context.getString(R.string.upload_error_unknown))
            }
        }
    }

    companion object {

        /**
         * Predicate for sendWithChallengeRetry that checks the status code and the raw body text
         * of one attempt.
         */
        private fun isChallengeInvalid(response: Pair<Response, String?>): Boolean =
            isChallengeInvalidResponse(response.first.code, response.second)

        /**
         * Builds the multipart form, gets App Check fields, attaches headers and runs the call
         * with OkHttp's blocking execute, returning the response with its body already read into a
         * string.
         */
        private suspend fun sendOcr(
            type: DocumentType,
            countryCode: String,
            method: ImageCaptureMethod,
            mimeType: String,
            hasNfcSupport: Boolean,
            password: String?,
            sandboxSample: String?,
            videoRecordingUnavailable: Boolean,
            imageName: String,
            imageData: ByteArray,
            frontImageData: ByteArray?,
            videoSegments: List<ByteArray>?,
            manager: DocumentUploadManager,
            isBack: Boolean,
            sessionToken: String
        ): Pair<Response, String?> {
            // These fields are always present; is_photo_auto_captured is fixed to "false" in every
            // request.
            val bodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document_type", type.code)
                .addFormDataPart("country", countryCode)
                .addFormDataPart("capture_method", method.value)
                .addFormDataPart("is_photo_auto_captured", "false")
                .addFormDataPart("image_mimetype", mimeType)
                .addFormDataPart("has_device_nfc_support", hasNfcSupport.toString())
                .addFormDataPart("locale", DiditSdk.getLanguageCode())
            // Password and sandbox sample fields are added only when non-null, and the no-video
            // flag only when true.
            password?.let { bodyBuilder.addFormDataPart("image_password", it) }
            sandboxSample?.let { bodyBuilder.addFormDataPart("sandbox_sample", it) }
            if (videoRecordingUnavailable) {
                bodyBuilder.addFormDataPart("video_recording_unavailable", "true")
            }
            // Add the captured document image
            bodyBuilder.addFormDataPart(
                "image", imageName,
                imageData.toRequestBody(mimeType.toMediaType())
            )
            // Add front camera image if available
            frontImageData?.let {
                // The camera photo is always labelled image/jpeg whatever mimeType says. Each
                // video segment follows as video_0, video_1 and so on, in list order.
                bodyBuilder.addFormDataPart(
                    "image_front_camera", "front_image.jpg",
                    it.toRequestBody("image/jpeg".toMediaType())
                )
            }
            // Add video segments, if any
            videoSegments?.forEachIndexed { index, segmentData ->
                bodyBuilder.addFormDataPart(
                    "video_$index", "${index}_document.mp4",
                    segmentData.toRequestBody("video/mp4".toMediaType())
                )
            }

            // --- Capture integrity + App Check ----------------------------------
            // The capture integrity signals, then the App Check form fields.
            val integrity = CaptureIntegrity.json(
                manager.context,
                when {
                    // UPLOAD always maps to DOCUMENT_OTHER, whatever isBack is; a camera capture
                    // of the back maps to DOCUMENT_BACK.
                    method == ImageCaptureMethod.UPLOAD -> CaptureKind.DOCUMENT_OTHER
                    isBack -> CaptureKind.DOCUMENT_BACK
                    else -> CaptureKind.DOCUMENT_FRONT
                }
            )
            // The same integrity string is sent as a field and passed to attestation, so both
            // carry identical signals.
            bodyBuilder.addFormDataPart("capture_integrity", integrity)

            // The main image is passed as frontImageData even for a back upload, and only segments
            // 0 and 1 are given to attestation; a third segment is sent in the form but is not
            // among the attestation inputs.
            val appCheckFields = manager.appCheckAttestor().attest(
                OcrAppCheckUpload(
                    sessionToken = sessionToken,
                    frontImageData = imageData,
                    frontVideoData = videoSegments?.getOrNull(0),
                    backVideoData = videoSegments?.getOrNull(1),
                    captureMethod = method.value,
                    videoRecordingUnavailable = videoRecordingUnavailable,
                    captureIntegrityJson = integrity
                )
            )
            // Each pair from the attestor becomes a text field, name first and value second.
            for (field in appCheckFields.asFormParts()) {
                bodyBuilder.addFormDataPart(field.first, field.second)
            }

            // Add the device-fingerprint payload.
            me.didit.sdk.core.network.DeviceFingerprintTransport.addMultipartPayload(bodyBuilder, manager.context)

            // Built after the device-fingerprint payload, so that payload is part of the body.
            val body = bodyBuilder.build()

            val url = ApiConfig.url("/v1/kyc/ocr/")

            val requestBuilder = Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Session-Token", sessionToken)

            // Attach an Idempotency-Key; the submission is kept as the pending upload.
            val pending = PendingSubmission(if (isBack) SessionCurrentStep.OCR_BACK else SessionCurrentStep.OCR)
            // The key comes from the new PendingSubmission, whose step is OCR_BACK or OCR
            // according to isBack.
            requestBuilder.addHeader("Idempotency-Key", pending.key)

            if (hasNfcSupport) {
                // Sent only when the device supports NFC, matching has_device_nfc_support in the
                // form.
                requestBuilder.addHeader("X-Didit-Nfc-Protocols", "icao,jpki")
            }

            // Device-fingerprint headers are added last, on top of the session, idempotency and
            // NFC headers.
            val request = me.didit.sdk.core.network.DeviceFingerprintTransport.addHeaders(requestBuilder, manager.context).build()

            if (SdkLogger.isEnabled()) {
                Log.d("DiditSDK", "[DocumentUploadManager] Uploading document to $url")
            }

            // Set right before the call, so if execute throws or the result is ambiguous, the next
            // invokeSuspend finds this submission and recovers it first.
            manager.pendingUpload = pending
            val response = manager.okHttpClient.newCall(request).execute()
            // The body is read into a string once here, because OkHttp's string() consumes the
            // body and cannot be read a second time.
            return Pair(response, response.body?.string())
        }
    }
}
