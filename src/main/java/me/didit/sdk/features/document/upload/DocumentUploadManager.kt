/*
 * Sends captured document images or picked files to the OCR endpoint, and the corrected
 * data-review form to its own endpoint. Each outcome is published as an UploadStatusState on a
 * StateFlow for the UI, with two extra flags that drive a PDF password prompt. Both uploadDocument
 * overloads store their inputs as UploadParams and hand them to performUpload, so retry and
 * retryWithPassword can replay them later. Before each request, pendingUpload or pendingReview is
 * armed, and the same Idempotency-Key is reused after an ambiguous failure. Those failures are
 * settled by comparing the backend's current step against the armed submission. Successful answers
 * are merged into the SDK session step data before the status changes.
 */
package me.didit.sdk.features.document.upload

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.appcheck.AppCheckAttestor
import me.didit.sdk.core.appcheck.AppCheckProvider
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiErrorBody
import me.didit.sdk.core.network.ConnectionTrouble
import me.didit.sdk.core.network.DeferredBackendSteps
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.InsufficientCredits
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.UploadFailureMessage
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.ErrorMapping
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.review.DataReviewForm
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The context supplies localized strings and device-fingerprint headers. appCheckAttestor is a
 * factory lambda, so an attestor is only built when the lambda is invoked.
 */
internal class DocumentUploadManager constructor(
    private val context: Context,
    private val appCheckAttestor: () -> AppCheckAttestor = { AppCheckProvider.attestor(context) }
) {
    // Drives the status sheet, where Idle means hidden. The upload, retry and review paths below
    // finish by writing one result here: Error, NeedBack, DataReview, Success, Advanced,
    // DocumentNotAllowedError, or Idle for a password prompt.
    private val _uploadStatus = MutableStateFlow<UploadStatusState>(UploadStatusState.Idle)
    val uploadStatus: StateFlow<UploadStatusState> = _uploadStatus.asStateFlow()

    // Last upload parameters, kept for retry (with password)
    private var lastUploadParams: UploadParams? = null

    // Data review submission that may have reached the backend, kept for reconciliation
    private var pendingReview: PendingSubmission? = null

    // Last upload that may have reached the backend, kept for reconciliation
    // after an ambiguous failure.
    private var pendingUpload: PendingSubmission? = null

    // Error patterns that indicate a password-protected PDF
    private val passwordErrorPatterns = listOf(
        "encrypted",
        "password",
        "pdf_password_required",
        "decrypted"
    )

    // Backend error patterns for document not supported for application
    private val documentNotAllowedPatterns = listOf(
        "DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION",
        "POA_DOCUMENT_NOT_SUPPORTED",
        "POA_DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION",
    )

    // Case-insensitive substring test against the backend message. For example,
    // "poa_document_not_supported_for_application" uppercases to a string containing both POA
    // patterns, so it counts as not allowed.
    private fun isDocumentNotAllowedError(errorText: String): Boolean {
        val upperText = errorText.uppercase()
        return documentNotAllowedPatterns.any { pattern ->
            upperText.contains(pattern.uppercase())
        }
    }

    // Uploads can be large, so reads and writes get long timeouts.
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    // Used only to parse NextStepResponse bodies. The data-review request body is serialized by a
    // separate serializeNulls instance, so explicit nulls are kept there.
    private val gson = Gson()

    // State for PDF password handling
    private val _needsPassword = MutableStateFlow(false)
    // Set to true only by the password branch of handleErrorResponse. It is cleared by reset,
    // resetPasswordState and retryWithPassword.
    val needsPassword: StateFlow<Boolean> = _needsPassword.asStateFlow()

    private val _isIncorrectPassword = MutableStateFlow(false)
    // True when a password error came back for a request that already carried a password, meaning
    // the password was wrong rather than missing.
    val isIncorrectPassword: StateFlow<Boolean> = _isIncorrectPassword.asStateFlow()

    /**
     * Check if bottomsheet is currently being shown/displayed
     */
    val isShowingStatusSheet: Boolean
        get() = _uploadStatus.value != UploadStatusState.Idle

    /**
     * Reset the upload status to idle and clear stored params.
     */
    fun reset() {
        // Hides the sheet. pendingUpload and pendingReview are left as they are: the upload entry
        // points clear pendingUpload themselves, while pendingReview carries over into the next
        // submitDataReview call.
        _uploadStatus.value = UploadStatusState.Idle
        // With no stored params, retry and retryWithPassword only set the status back to Idle.
        lastUploadParams = null
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }

    /**
     * Reset password-related state.
     */
    fun resetPasswordState() {
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }

    /**
     * Check if error indicates PDF password is required or incorrect.
     */
    private fun isPdfPasswordError(errorText: String): Boolean {
        // Lowercased substring match. For example, "File is encrypted" matches "encrypted".
        // Callers apply it only when the upload's MIME type is application/pdf.
        val lowerText = errorText.lowercase()
        return passwordErrorPatterns.any { pattern ->
            lowerText.contains(pattern.lowercase())
        }
    }

    /**
     * Upload parameters kept for retry.
     */
    data class UploadParams(
        val data: ByteArray,
        val mimeType: String,
        val documentType: DocumentType,
        val countryCode: String,
        val captureMethod: ImageCaptureMethod,
        val isBack: Boolean,
        val password: String?,
        val frontImageData: ByteArray?,
        val videoSegments: List<ByteArray>? = null,
        val sandboxSample: String? = null,
    )

    /**
     * Resolves the document type/country a doc-scan upload targets from the on-device
     * session data. Returns `null` after reporting every missing field: callers must
     * abort the upload.
     */
    fun resolveDocumentContext(
        documentType: DocumentType?,
        countryCode: String?,
        step: SessionEventStep,
        component: SessionEventComponent = SessionEventComponent.DOCUMENT_CAMERA,
        source: String,
    ): DocumentUploadContext? {
        /**
         * The session data may be null; then only the flow arguments can supply values. For the
         * injected country, country is preferred over countryExpected, and null or empty entries
         * are skipped.
         */
        val sessionData = DiditSdk.getSessionStepData()
        /**
         * DocumentUploadContext.resolve decides between the flow values and the injected values.
         * It returns either a context or the list of fields that are still missing.
         */
        val resolved = DocumentUploadContext.resolve(
            flowDocumentType = documentType,
            flowCountryCode = countryCode,
            injectedDocumentType = sessionData?.documentType,
            injectedCountryCode = listOf(sessionData?.country, sessionData?.countryExpected)
                .firstOrNull { !it.isNullOrEmpty() },
        )

        /**
         * A resolved context returns at once, with no logging and no status change.
         */
        resolved.context?.let { return it }

        /**
         * Missing field names are comma-joined for the log, the event detail and the extra map;
         * two fields A and B give "A,B".
         */
        val missingLabel = resolved.missingFields.joinToString(",")
        if (SdkLogger.isEnabled()) {
            Log.e(
                "DiditSDK",
                "[DocumentUploadManager] Missing $missingLabel - cannot upload ($source)",
            )
        }
        /**
         * The camera error event is sent whether or not SdkLogger is enabled, unlike the Log.e
         * call above it.
         */
        EventService.cameraErrorLog(
            error = "OCR_SUBMIT_MISSING_DOCUMENT_CONTEXT",
            step = step,
            component = component,
            errorDetails = "OCR upload has no $missingLabel",
            extra = mapOf(
                "source" to source,
                "missing_fields" to missingLabel,
            ),
        )
        /**
         * The status becomes Error so the sheet shows a generic failure. The caller receives null
         * and is not meant to start the upload.
         */
        _uploadStatus.value = UploadStatusState.Error(
            context.getString(R.string.upload_error_unknown),
        )
        return null
    }

    /**
     * Upload a captured document image.
     */
    suspend fun uploadDocument(
        bitmap: Bitmap,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean = false,
        frontBitmap: Bitmap? = null,
        videoSegments: List<ByteArray>? = null
    ) {
        // prepareForUpload yields the JPEG bytes, or null when processing fails. On null, the
        // status becomes Error and no request or stored params are written.
        val imageData = ImageProcessor.prepareForUpload(bitmap, documentType)
        if (imageData == null) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] Failed to prepare image for upload")
            _uploadStatus.value = UploadStatusState.Error(context.getString(R.string.upload_error_processing_image))
            return
        }

        // Compress front image for merge if needed
        val frontImageData = frontBitmap?.let { ImageProcessor.compressForFileUpload(it) }

        // Store params for retry
        pendingUpload = null
        // The stored params hold the processed JPEG bytes, so retry resends exactly these bytes
        // without touching the bitmap again. pendingUpload was cleared just above, so this fresh
        // capture gets a new idempotency key.
        lastUploadParams = UploadParams(
            data = imageData,
            mimeType = "image/jpeg",
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = null,
            frontImageData = frontImageData,
            videoSegments = videoSegments,
            sandboxSample = null
        )

        // The MIME type is fixed to image/jpeg, so performUpload names the part document.jpg, or
        // document_back.jpg for the back side.
        performUpload(
            data = imageData,
            mimeType = "image/jpeg",
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = null,
            frontImageData = frontImageData,
            videoSegments = videoSegments,
            sandboxSample = null
        )
    }

    /**
     * Upload a selected file.
     */
    suspend fun uploadDocument(
        data: ByteArray,
        mimeType: String,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean = false,
        password: String? = null,
        sandboxSample: String? = null
    ) {
        // Store params for retry
        pendingUpload = null
        // File uploads carry no merged front image and no video segments. pendingUpload is cleared
        // just above, so the new file is not sent under a key kept from an earlier ambiguous
        // attempt.
        lastUploadParams = UploadParams(
            data = data,
            mimeType = mimeType,
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = password,
            frontImageData = null,
            videoSegments = null,
            sandboxSample = sandboxSample
        )

        // mimeType decides the part's filename: "application/pdf" becomes document.pdf, and any
        // other type becomes a .jpg name.
        performUpload(
            data = data,
            mimeType = mimeType,
            documentType = documentType,
            countryCode = countryCode,
            captureMethod = captureMethod,
            isBack = isBack,
            password = password,
            frontImageData = null,
            videoSegments = null,
            sandboxSample = sandboxSample
        )
    }

    /**
     * Retry upload with new PDF password.
     */
    suspend fun retryWithPassword(password: String) {
        // Needs params from an earlier uploadDocument call; without them the sheet simply returns
        // to Idle.
        val params = lastUploadParams
        if (params == null) {
            _uploadStatus.value = UploadStatusState.Idle
            return
        }

        // Clear password error state
        _needsPassword.value = false
        _isIncorrectPassword.value = false
        // The stored params keep the new password, so a later plain retry() resends it instead of
        // the old one.
        lastUploadParams = params.copy(password = password)

        // pendingUpload is not cleared here, so a submission still armed for the same step keeps
        // its idempotency key.
        performUpload(
            data = params.data,
            mimeType = params.mimeType,
            documentType = params.documentType,
            countryCode = params.countryCode,
            captureMethod = params.captureMethod,
            isBack = params.isBack,
            password = password,
            frontImageData = params.frontImageData,
            videoSegments = params.videoSegments,
            sandboxSample = params.sandboxSample
        )
    }

    /**
     * Retry the last upload with the same parameters.
     */
    suspend fun retry() {
        // Unlike the uploadDocument overloads, retry leaves pendingUpload armed. After an
        // ambiguous failure, the resent request therefore reuses the earlier key for the same
        // step.
        val params = lastUploadParams
        if (params == null) {
            _uploadStatus.value = UploadStatusState.Idle
            return
        }

        // Replays every stored field, including any password and sandbox sample set by the last
        // upload or password retry.
        performUpload(
            data = params.data,
            mimeType = params.mimeType,
            documentType = params.documentType,
            countryCode = params.countryCode,
            captureMethod = params.captureMethod,
            isBack = params.isBack,
            password = params.password,
            frontImageData = params.frontImageData,
            videoSegments = params.videoSegments,
            sandboxSample = params.sandboxSample
        )
    }

    // Runs the blocking OkHttp call on Dispatchers.IO. Every exit writes the upload status, or
    // rethrows cancellation.
    private suspend fun performUpload(
        data: ByteArray,
        mimeType: String,
        documentType: DocumentType,
        countryCode: String,
        captureMethod: ImageCaptureMethod,
        isBack: Boolean,
        password: String?,
        frontImageData: ByteArray?,
        videoSegments: List<ByteArray>? = null,
        sandboxSample: String? = null
    ) {
        withContext(Dispatchers.IO) {
            // The token is checked before Uploading is published, so a missing session yields
            // Error without any request being built.
            val sessionToken = ApiClient.getSessionToken()
            if (sessionToken == null) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] No session token")
                _uploadStatus.value = UploadStatusState.Error(context.getString(R.string.upload_error_no_session))
                return@withContext
            }

            // Document upload error events
            val errorStep = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
            val errorComponent = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) {
                SessionEventComponent.DOCUMENT_CAMERA
            } else {
                SessionEventComponent.DOCUMENT_UPLOAD_INPUT
            }

            // Shown while the request runs; the try block below always replaces it.
            _uploadStatus.value = UploadStatusState.Uploading

            try {
                // The main part is named back_image or front_image. Its filename checks PDF before
                // side, so a PDF back side is still sent as document.pdf.
                val multipart = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        if (isBack) "back_image" else "front_image",
                        when {
                            mimeType == "application/pdf" -> "document.pdf"
                            isBack -> "document_back.jpg"
                            else -> "document.jpg"
                        },
                        data.toRequestBody(mimeType.toMediaType()),
                    )
                    .addFormDataPart("document_type", documentType.name)
                    .addFormDataPart("issuing_state", countryCode)
                    .addFormDataPart("image_capture_method", captureMethod.name)
                // Merge flow: the front image travels with the back side
                frontImageData?.let {
                    // Sends the compressed front JPEG as a second part named front_image, beside
                    // the back image.
                    multipart.addFormDataPart("front_image", "document.jpg", it.toRequestBody("image/jpeg".toMediaType()))
                }
                // Password and sandbox sample are sent as plain form fields, and only when they
                // are non-null.
                password?.let { multipart.addFormDataPart("password", it) }
                sandboxSample?.let { multipart.addFormDataPart("sandbox_sample", it) }
                // Each segment becomes its own part under the shared name video_segments, with
                // indexed filenames segment_0.mp4, segment_1.mp4, and so on.
                videoSegments?.forEachIndexed { index, segment ->
                    multipart.addFormDataPart(
                        "video_segments",
                        "segment_$index.mp4",
                        segment.toRequestBody("video/mp4".toMediaType()),
                    )
                }

                // The step recorded with the submission is the one this upload answers, OCR_BACK
                // for the back side and OCR otherwise. Reconciliation compares the session against
                // it.
                // A submission still armed for the same step keeps its key.
                val step = if (isBack) SessionCurrentStep.OCR_BACK else SessionCurrentStep.OCR
                // The key is reused only when the armed submission's step matches. For example, an
                // ambiguous front upload left armed for OCR is resent with the same key, while a
                // back upload for OCR_BACK gets a new PendingSubmission.
                val pending = pendingUpload?.takeIf { it.step == step } ?: PendingSubmission(step)
                // DeviceFingerprintTransport adds its headers to the builder before build() is
                // called.
                val request = DeviceFingerprintTransport.addHeaders(
                    Request.Builder()
                        .url(ApiConfig.url("/v1/kyc/ocr/"))
                        .addHeader("Session-Token", sessionToken)
                        .addHeader("Idempotency-Key", pending.key)
                        .post(multipart.build()),
                    context,
                ).build()
                // Arm before the request is sent; cleared once the backend answered.
                pendingUpload = pending
                // execute() blocks until the response arrives or throws. Thrown I/O errors fall
                // into the catch blocks below with pendingUpload still armed.
                val response = okHttpClient.newCall(request).execute()
                val body = response.body?.string()

                if (!response.isSuccessful || body == null) {
                    // A 4xx is a definite backend answer, so the submission is dropped. A 5xx, or
                    // a success with no body, keeps it armed so the next retry reuses the key.
                    if (response.code in 400..499) pendingUpload = null
                    // A missing body is passed on as an empty string. A successful code with no
                    // body reaches the generic branch of handleErrorResponse.
                    handleErrorResponse(
                        statusCode = response.code,
                        responseBody = body ?: "",
                        mimeType = mimeType,
                        password = password,
                        documentType = documentType,
                        countryCode = countryCode,
                        isBack = isBack,
                        captureMethod = captureMethod,
                    )
                    return@withContext
                }

                // A body that is not valid JSON throws here, before pendingUpload is cleared, and
                // is handled by the generic catch.
                val nextStepResponse = gson.fromJson(body, NextStepResponse::class.java)
                pendingUpload = null
                // The backend answered, so the submission is already cleared. An invalid or null
                // parse result is shown as a generic error with no recovery.
                if (nextStepResponse == null || !nextStepResponse.valid) {
                    if (SdkLogger.isEnabled()) Log.w("DiditSDK", "[DocumentUploadManager] Response invalid")
                    _uploadStatus.value = UploadStatusState.Error(
                        message = context.getString(R.string.upload_error_unknown),
                        technicalDetails = "Response parsing failed",
                    )
                    EventService.attemptFailed(errorStep, errorComponent, "Response parsing failed")
                    return@withContext
                }

                // Update SessionStepData from the response
                updateSessionFromResponse(nextStepResponse)

                // Branch order matters: a response with dataReviewPending true shows DataReview
                // even if its next step is OCR_BACK.
                _uploadStatus.value = when {
                    nextStepResponse.dataReviewPending == true -> UploadStatusState.DataReview(
                        extracted = nextStepResponse.extractedData ?: DocumentDataReviewExtracted(),
                    )
                    nextStepResponse.nextStepEnum == SessionCurrentStep.OCR_BACK -> UploadStatusState.NeedBack
                    else -> UploadStatusState.Success(nextStepResponse)
                }
            } catch (e: CancellationException) {
                // kotlinx coroutine cancellation uses this same exception type. Rethrowing keeps a
                // cancelled upload from being turned into an error state.
                throw e
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] Unexpected error: ${e.message}", e)
                EventService.attemptFailed(errorStep, errorComponent, "Unexpected error: ${e.message}")
                // CONNECTION_FAILED means the request surely never reached the backend. Any other
                // classification may have been accepted, so the session is asked instead.
                if (StepRecovery.classify(e) == StepRecovery.PostFailureOutcome.CONNECTION_FAILED) {
                    // Definitely not accepted: allow an explicit retry.
                    pendingUpload = null
                    _uploadStatus.value = UploadStatusState.Error(
                        message = context.getString(R.string.upload_error_connection),
                        technicalDetails = e.message,
                    )
                } else {
                    // The status stays Uploading while the recovery below polls the session step.
                    recoverAfterAmbiguousFailure(
                        sessionToken = sessionToken,
                        isBack = isBack,
                        errorMessage = context.getString(R.string.upload_error_connection),
                    )
                }
            }
        }
    }

    /**
     * Reconciles the upload state with the backend after a failure where the request
     * may have reached the server.
     */
    private suspend fun recoverAfterAmbiguousFailure(
        sessionToken: String,
        isBack: Boolean,
        errorMessage: String,
    ) {
        // Polls until the current step is known. A null result shows a processing timeout and
        // leaves pendingUpload armed for a later retry.
        val current = StepRecovery.refreshCurrentStepUntilSuccess(sessionToken)
            ?: run {
                _uploadStatus.value = UploadStatusState.Error(
                    context.getString(R.string.upload_error_processing_timeout),
                )
                return
            }

        val submitted = pendingUpload
        // The armed submission's step is preferred. With nothing armed, the step is derived from
        // isBack: OCR_BACK for the back side, otherwise OCR.
        val expectedStep = submitted?.step ?: if (isBack) {
            SessionCurrentStep.OCR_BACK
        } else {
            SessionCurrentStep.OCR
        }
        // Processing means the session still sits on the step this upload answers, with no data
        // review waiting.
        val isProcessing = current.currentStep == expectedStep && !current.dataReviewPending
        // Processed holds only while the session is still on that step and the armed submission
        // blocks a retry, judged from the session's last submission.
        val processed = isProcessing && (submitted?.blocksRetry(current.lastSubmission) ?: false)
        // The key is kept only when processed, so an immediate retry cannot create a second
        // submission. In every other case the next attempt starts fresh.
        if (!processed) pendingUpload = null
        // Non-null when the last submission records a terminal rejection of this submission; the
        // returned text is treated as an error body.
        val terminalError = submitted?.rejection(current.lastSubmission)
        val submittedParams = lastUploadParams
        // The branches run in order. A terminal rejection is shown like a direct HTTP error, using
        // the recorded status code or 400. Because processing excludes a pending data review, the
        // review branch comes next.
        when {
            isProcessing && terminalError != null && submittedParams != null -> {
                handleErrorResponse(
                    statusCode = current.lastSubmission?.statusCode ?: 400,
                    responseBody = terminalError,
                    mimeType = submittedParams.mimeType,
                    password = submittedParams.password,
                    documentType = submittedParams.documentType,
                    countryCode = submittedParams.countryCode,
                    isBack = submittedParams.isBack,
                    captureMethod = submittedParams.captureMethod,
                )
            }
            current.dataReviewPending -> _uploadStatus.value = UploadStatusState.DataReview(
                extracted = current.extractedData ?: DocumentDataReviewExtracted(),
            )
            processed -> _uploadStatus.value = UploadStatusState.Error(
                message = context.getString(R.string.upload_error_processing_timeout),
            )
            // When the session confirms this submission was accepted but the step has not moved
            // yet, the status reports Advanced with that same step.
            isProcessing && submitted?.wasAccepted(current.lastSubmission) == true ->
                _uploadStatus.value = UploadStatusState.Advanced(current.currentStep)
            // Still on the step with no proof either way, so the connection error is shown and a
            // retry is allowed.
            isProcessing -> _uploadStatus.value = UploadStatusState.Error(
                message = errorMessage,
            )
            // A front upload whose session moved on to OCR_BACK ends the same way as a direct
            // success that asks for the back side.
            !isBack && current.currentStep == SessionCurrentStep.OCR_BACK ->
                _uploadStatus.value = UploadStatusState.NeedBack
            else -> _uploadStatus.value = UploadStatusState.Advanced(current.currentStep)
        }
    }

    /**
     * Handle error response from backend.
     * - PDF password errors: close the sheet and request the password
     * - Document not allowed: show the document type and country
     * - Other errors: show a mapped message in the status sheet (backend message → ErrorMapping)
     */
    private fun handleErrorResponse(
        statusCode: Int,
        responseBody: String,
        mimeType: String,
        password: String?,
        documentType: DocumentType,
        countryCode: String,
        isBack: Boolean,
        captureMethod: ImageCaptureMethod
    ) {
        // Only the status code is logged. The message below comes from the body when it is
        // parseable, otherwise from the localized unknown-error string.
        if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] Upload failed with status: $statusCode")

        // Extract the technical error message
        val message = ApiErrorBody.uploadMessage(responseBody)
            ?: context.getString(R.string.upload_error_unknown)

        // Check if this is a PDF-specific password error (encrypted/password protected)
        val isPasswordRelated = mimeType == "application/pdf" && isPdfPasswordError(message)

        // Only a password-protected PDF message reaches this branch. A first attempt without a
        // password sets false, which means a password is needed; a retry that carried a password
        // sets true, which means it was wrong.
        if (isPasswordRelated) {
            if (SdkLogger.isEnabled()) Log.i("DiditSDK", "[DocumentUploadManager] Detected PDF password error")
            _isIncorrectPassword.value = (password != null)
        }

        // Checked even when the password test matched; the when below gives the password case
        // priority.
        val isDocNotAllowed = isDocumentNotAllowedError(message)
        if (isDocNotAllowed && SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[DocumentUploadManager] Detected document not allowed error")
        }

        // Labels for attemptFailed, chosen the same way as in performUpload.
        val errorStep = if (isBack) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT
        val errorComponent = if (captureMethod == ImageCaptureMethod.CAMERA_SCAN) {
            SessionEventComponent.DOCUMENT_CAMERA
        } else {
            SessionEventComponent.DOCUMENT_UPLOAD_INPUT
        }

        when {
            // PDF password - close the sheet and request the password
            isPasswordRelated -> {
                // No error is shown: the sheet closes and needsPassword asks the UI for a
                // password, which is then sent via retryWithPassword.
                _uploadStatus.value = UploadStatusState.Idle
                _needsPassword.value = true
            }

            // Document not allowed - show specific error with document type and country
            isDocNotAllowed -> {
                // The country name falls back step by step. If alpha-3 conversion fails, the raw
                // code is used both for the name lookup and as countryCode.
                val countryAlpha2 = CountryUtils.alpha3ToAlpha2(countryCode) ?: countryCode
                val countryName = CountryUtils.getCountryName(countryAlpha2) ?: countryAlpha2
                val errorMessage = context.getString(
                    R.string.error_document_not_supported,
                    documentType.displayName,
                    countryName
                )

                // The sheet receives the display name of the document type and the two-letter
                // code, and the event logs the raw backend message.
                _uploadStatus.value = UploadStatusState.DocumentNotAllowedError(
                    message = errorMessage,
                    documentType = documentType.displayName,
                    countryCode = countryAlpha2,
                )

                // Log ATTEMPT_FAILED event
                EventService.attemptFailed(errorStep, errorComponent, message)
            }

            // Generic 400 form validation (non-PDF) - show inline error in the sheet,
            // mapped from the raw backend message via ErrorMapping
            statusCode == 400 -> {
                // Only 400 responses carry attemptsRemaining, which is parsed from the same body.
                // The user sees the ErrorMapping text while the raw message stays in
                // technicalDetails.
                _uploadStatus.value = UploadStatusState.Error(
                    message = ErrorMapping.getErrorMessage(context, message),
                    technicalDetails = message,
                    attemptsRemaining = ApiErrorBody.attemptsRemaining(responseBody),
                )
                EventService.attemptFailed(errorStep, errorComponent, message)
            }

            // Unauthorized/Forbidden
            statusCode == 401 || statusCode == 403 -> {
                // 401 and 403 show a fixed unauthorized string; the backend message only reaches
                // the event.
                _uploadStatus.value = UploadStatusState.Error(
                    message = context.getString(R.string.upload_error_unauthorized),
                )
                EventService.attemptFailed(errorStep, errorComponent, message)
            }

            // Other HTTP errors - use ErrorMapping for human-friendly messages
            else -> {
                // Covers 5xx responses, other codes, and a success code with no body, which
                // arrives here carrying that 2xx code.
                _uploadStatus.value = UploadStatusState.Error(
                    message = ErrorMapping.getErrorMessage(context, message),
                    technicalDetails = message,
                )
                EventService.attemptFailed(errorStep, errorComponent, message)
            }
        }
    }

    /**
     * Submit the corrected Data Review form (POST /v1/kyc/ocr/data-review/) as JSON.
     */
    suspend fun submitDataReview(corrections: Map<String, Any?> = emptyMap()) {
        // Blocking network work runs on Dispatchers.IO, the same as performUpload.
        withContext(Dispatchers.IO) {
            val currentStatus = _uploadStatus.value
            // Submission starts only from a DataReview state that is not already submitting, so a
            // repeated tap during a request does nothing.
            if (currentStatus !is UploadStatusState.DataReview || currentStatus.isSubmitting) return@withContext
            val extracted = currentStatus.extracted

            // Without a token, the form stays open with an error and isSubmitting unset.
            val token = ApiClient.getSessionToken() ?: run {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] No session token for the data review")
                _uploadStatus.value = UploadStatusState.DataReview(
                    extracted = extracted,
                    error = context.getString(R.string.upload_error_no_session),
                )
                return@withContext
            }

            // Marks the form busy before any network work; each later exit writes a new status.
            _uploadStatus.value = UploadStatusState.DataReview(extracted = extracted, isSubmitting = true)
            // An armed pendingReview means an earlier submission may have reached the backend. The
            // session is checked before anything is sent again.
            val resumed = pendingReview
            if (resumed != null) {
                // A single fetch, unlike the polling in upload recovery. A null result shows a
                // timeout and keeps pendingReview armed.
                val current = StepRecovery.fetchCurrentStep(reason = "document_review_retry") ?: run {
                    _uploadStatus.value = currentStatus.copy(
                        error = context.getString(R.string.upload_error_processing_timeout),
                        isSubmitting = false,
                    )
                    return@withContext
                }
                // Review still pending and the earlier submission blocks a retry: nothing is
                // resent, and the key stays armed for the next attempt.
                if (current.dataReviewPending && resumed.blocksRetry(current.lastSubmission)) {
                    _uploadStatus.value = currentStatus.copy(
                        error = context.getString(R.string.upload_error_processing_timeout),
                        isSubmitting = false,
                    )
                    return@withContext
                }
                // From here on the earlier submission is settled, so later sends use a new key.
                pendingReview = null
                // The review is no longer pending, so the earlier submission moved the session on
                // and nothing is resent.
                if (!current.dataReviewPending) {
                    _uploadStatus.value = UploadStatusState.Advanced(current.currentStep)
                    return@withContext
                }
                // A recorded rejection is shown as inline field errors or a banner, the same as a
                // direct HTTP rejection.
                resumed.rejection(current.lastSubmission)?.let { rejectionBody ->
                    showDataReviewRejection(
                        extracted = extracted,
                        statusCode = current.lastSubmission?.statusCode ?: 400,
                        body = rejectionBody,
                    )
                    return@withContext
                }
                // Accepted, but the review is still pending: the form reloads with the session's
                // fresh extractedData and nothing is resent.
                if (resumed.wasAccepted(current.lastSubmission)) {
                    _uploadStatus.value = UploadStatusState.DataReview(
                        extracted = current.extractedData ?: extracted,
                    )
                    return@withContext
                }
            }

            try {
                // Map plus lets the right side win, so a correction keyed "locale" is replaced by
                // the SDK language code.
                val payload = DeviceFingerprintTransport.enrichJsonPayload(
                    body = corrections + ("locale" to DiditSdk.getLanguageCode()),
                    context = context,
                )
                // The step recorded with the submission is the session's current step, or OCR when
                // no session data exists.
                val currentStep = DiditSdk.getSessionStepData()?.currentStep ?: SessionCurrentStep.OCR
                // Always a new key. Reuse only happens through the reconciliation above, never by
                // resending under the old key.
                val pending = PendingSubmission(currentStep)
                val request = DeviceFingerprintTransport.addHeaders(
                    Request.Builder()
                        .url(ApiConfig.url("/v1/kyc/ocr/data-review/"))
                        .addHeader("Session-Token", token)
                        .addHeader("Idempotency-Key", pending.key)
                        .post(
                            // Keep explicit nulls in the corrections payload.
                            GsonBuilder()
                                .serializeNulls()
                                .create()
                                .toJson(payload).toRequestBody("application/json".toMediaType()),
                        ),
                    context,
                ).build()
                // Arm before the request is sent; clear only after a terminal backend answer.
                pendingReview = pending
                // Blocking call; thrown errors reach the catch below with pendingReview armed.
                val response = okHttpClient.newCall(request).execute()
                val body = response.body?.string()

                if (!response.isSuccessful || body == null) {
                    // Same rule as uploads: a 4xx is terminal and clears the key, while other
                    // failures stay armed for reconciliation.
                    if (response.code in 400..499) pendingReview = null
                    if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] Data review failed: ${response.code} $body")
                    // A null body is passed through, and showDataReviewRejection then falls back
                    // to a status-based banner.
                    showDataReviewRejection(extracted, response.code, body)
                    EventService.attemptFailed(
                        step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
                        component = SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
                        error = UploadFailureMessage.http(response.code, "/v1/kyc/ocr/data-review/"),
                    )
                    return@withContext
                }

                // A valid-false or null parse keeps the form with a generic error, and
                // pendingReview stays armed.
                val next = gson.fromJson(body, NextStepResponse::class.java)
                if (next == null || !next.valid) {
                    _uploadStatus.value = UploadStatusState.DataReview(
                        extracted = extracted,
                        error = context.getString(R.string.upload_error_unknown),
                    )
                    return@withContext
                }
                // Cleared only once a valid response has been parsed.
                pendingReview = null

                // The saved, re-extracted data becomes authoritative.
                updateSessionFromResponse(next)

                // The backend may ask for another review round. The form then reopens with the
                // returned extracted data, falling back to the previous data.
                if (next.dataReviewPending == true) {
                    _uploadStatus.value = UploadStatusState.DataReview(extracted = next.extractedData ?: extracted)
                } else {
                    _uploadStatus.value = UploadStatusState.Success(next)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[DocumentUploadManager] Data review failed: ${e.message}")
                // Only a definite connection failure drops the key. Any other exception keeps it,
                // so the next submit reconciles with the session first.
                if (
                    StepRecovery.classify(e) ==
                    StepRecovery.PostFailureOutcome.CONNECTION_FAILED
                ) {
                    pendingReview = null
                }
                // The form stays open with the not-saved banner, and the same corrections can be
                // submitted again.
                _uploadStatus.value = UploadStatusState.DataReview(
                    extracted = extracted,
                    error = context.getString(R.string.doc_review_not_saved),
                )
                EventService.attemptFailed(
                    step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
                    component = SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
                    error = e.message ?: "Unknown error",
                )
            }
        }
    }

    /**
     * Map a Data Review submission failure to the sheet: field errors are shown inline,
     * any other failure (401/403/transport/unknown shape) shows a top banner.
     */
    private fun showDataReviewRejection(
        extracted: DocumentDataReviewExtracted,
        statusCode: Int,
        body: String?,
    ) {
        // Field errors parsed from the body take precedence: when any exist, no banner is shown.
        val fieldErrors = DataReviewForm.fieldErrors(body)
        // Banner fallback example: a 403 whose body has no usable message shows the unauthorized
        // string, and a 500 with the same kind of body shows the unknown-error string.
        val bannerMessage = if (fieldErrors.isNotEmpty()) {
            null
        } else {
            ApiErrorBody.uploadMessage(body)?.let { ErrorMapping.getErrorMessage(context, it) }
                ?: context.getString(
                    if (statusCode == 401 || statusCode == 403) {
                        R.string.upload_error_unauthorized
                    } else {
                        R.string.upload_error_unknown
                    },
                )
        }
        _uploadStatus.value = UploadStatusState.DataReview(
            extracted = extracted,
            error = bannerMessage,
            fieldErrors = fieldErrors,
        )
    }

    /**
     * Update SessionStepData from NextStepResponse
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Without existing session data there is nothing to merge, so the response is not stored.
        val existingData = DiditSdk.getSessionStepData() ?: return
        DiditSdk.updateSessionStepData(response.applyTo(existingData))
    }

    /**
     * Show the data review again if the session still has one pending.
     */
    fun resumeDataReviewIfPending() {
        // Reopens the review only when the session says one is pending and the sheet is not
        // already showing one; otherwise it leaves the status unchanged.
        val data = DiditSdk.getSessionStepData() ?: return
        if (!data.dataReviewPending) return
        if (_uploadStatus.value is UploadStatusState.DataReview) return
        _uploadStatus.value = UploadStatusState.DataReview(
            extracted = data.extractedData ?: DocumentDataReviewExtracted(),
        )
    }
}
