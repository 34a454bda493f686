/*
 * Uploads a proof-of-address file as a multipart POST to /v2/poa/ocr/ and reports the outcome
 * through state flows for the UI to collect. uploadDocument stores the file, MIME type and
 * password for replay, then performUpload builds and sends the request. A valid success response
 * updates the session step data and emits Success. Server errors, empty or invalid bodies and
 * non-connection exceptions go to recoverAfterAmbiguousFailure, which refreshes the current step
 * to learn whether the file arrived anyway. Other HTTP errors go to handleErrorResponse, which
 * either opens a PDF password prompt or records a rejection; resend, retryWithPassword and reset
 * work on the stored parameters.
 */
package me.didit.sdk.features.poa

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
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
import me.didit.sdk.core.utils.ErrorMapping
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionCurrentStep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Holds mutable upload state, so one instance serves one proof-of-address flow and its collectors.
 */
class PoaUploadManager(private val context: Context) {

    /**
     * Read only by getConfiguredAgeMonths, together with selectedDocumentType; while it is null,
     * no configured age limit is used for expiry messages.
     */
    var selectedCountryCode: String? = null

    var selectedDocumentType: POADocumentType? = null
    /**
     * Goes to Uploading and then Processing at the start of each attempt, and ends in Success,
     * Advanced or Error; a PDF password prompt sets it back to Idle instead of Error.
     */
    private val _uploadStatus = MutableStateFlow<UploadStatusState>(UploadStatusState.Idle)

    val uploadStatus: StateFlow<UploadStatusState> = _uploadStatus.asStateFlow()

    /**
     * Set true only by handleErrorResponse for a PDF password error; retryWithPassword,
     * resetPasswordState and reset clear it.
     */
    private val _needsPassword = MutableStateFlow(false)
    val needsPassword: StateFlow<Boolean> = _needsPassword.asStateFlow()

    /**
     * True only when a password error comes back for an attempt that sent a password, so the UI
     * can tell a wrong password from a first prompt.
     */
    private val _isIncorrectPassword = MutableStateFlow(false)
    val isIncorrectPassword: StateFlow<Boolean> = _isIncorrectPassword.asStateFlow()

    // [sent] flips true once the request body has been fully written (via SentSignalBody below).
    private val _sent = MutableStateFlow(false)
    /**
     * performUpload sets it back to false at the start of every attempt, so it only describes the
     * current request.
     */
    val sent: StateFlow<Boolean> = _sent.asStateFlow()

    /**
     * Null while an attempt runs and after success; NotReceived when the server did not get the
     * file, Message for timeouts and auth errors, Rejected for a server rejection with its
     * details.
     */
    private val _failure = MutableStateFlow<PoaFailure?>(null)
    val failure: StateFlow<PoaFailure?> = _failure.asStateFlow()

    /**
     * Matched as lowercase substrings of the error message, so "PDF is Encrypted" matches through
     * "encrypted".
     */
    private val passwordErrorPatterns = listOf("encrypted", "password", "pdf_password_required", "decrypted")

    /**
     * Read and write timeouts are four times the connect timeout to leave room for large files;
     * the interceptors are added in this order and run in that order on each call.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    /**
     * Written by uploadDocument, given a new password by retryWithPassword and cleared by reset;
     * resend and retryWithPassword do nothing useful while it is null.
     */
    private var lastUploadParams: UploadParams? = null

    // Parameters stored for retry functionality (includes password if provided)
    private data class UploadParams(
        val data: ByteArray,
        val mimeType: String,
        val password: String?
    )

    /**
     * Parses only the success body into NextStepResponse; error bodies go through JsonParser in
     * handleErrorResponse.
     */
    private val gson = Gson()

    /**
     * Max age for the selected proof-of-address document — null when nothing's configured.
     */
    private fun getConfiguredAgeMonths(): Int? {
        /**
         * Gives null when no country is selected or the session has no allowed-documents data; a
         * null document type is passed on to PoaRules as it is.
         */
        val countryCode = selectedCountryCode ?: return null
        val poaDocumentsAllowed = DiditSdk.sessionStepData?.poaDocumentsAllowed ?: return null
        return PoaRules.cutoffMonths(poaDocumentsAllowed, countryCode, selectedDocumentType)
    }

    /**
     * Used only from performUpload's catch block: a connection failure means the file never left,
     * so it skips the step refresh; anything else might have reached the server and is checked.
     */
    private suspend fun handleUnansweredUpload(exception: Throwable, fallbackMessage: String, errorMessage: String) {
        if (StepRecovery.classify(exception) == StepRecovery.PostFailureOutcome.CONNECTION_FAILED) {
            // The connection itself failed, so the document never reached the server: no need to poll the step.
            _failure.value = PoaFailure.NotReceived
            _uploadStatus.value = UploadStatusState.Error(context.getString(R.string.upload_error_connection_failed))
        } else {
            recoverAfterAmbiguousFailure(fallbackMessage, errorMessage)
        }
    }

    /**
     * Checks if the error message indicates a PDF password error.
     */
    private fun isPdfPasswordError(errorMessage: String): Boolean {
        // The patterns are already lowercase, so only the message needs lowering; for example
        // "PDF_PASSWORD_REQUIRED" becomes "pdf_password_required" and matches.
        val lowercaseMessage = errorMessage.lowercase()
        return passwordErrorPatterns.any { pattern ->
            lowercaseMessage.contains(pattern.lowercase())
        }
    }

    /**
     * Runs the blocking execute() on Dispatchers.Default; failure and sent are cleared first so
     * state from an earlier attempt cannot leak into this one.
     */
    private suspend fun performUpload(
        data: ByteArray,
        mimeType: String,
        password: String?
    ) = withContext(Dispatchers.Default) {
        _failure.value = null
        _sent.value = false
        _uploadStatus.value = UploadStatusState.Uploading

        val sessionToken = ApiClient.getSessionToken()
        // This early exit sets no failure value, so failure stays null while status shows the
        // error.
        if (sessionToken == null) {
            if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[PoaUploadManager] No session token available")
            _uploadStatus.value = UploadStatusState.Error(context.getString(R.string.upload_error_no_session))
            return@withContext
        }

        try {
            _uploadStatus.value = UploadStatusState.Processing

            // Determine file extension based on MIME type
            val fileExtension = when (mimeType) {
                "image/jpeg" -> "jpg"
                "image/png" -> "png"
                "image/webp" -> "webp"
                "image/tiff" -> "tiff"
                "application/pdf" -> "pdf"
                else -> "jpg"
            }
            val fileName = "document.$fileExtension"

            // PDFs are reported with only their hash and type, images also with their bytes.
            EventService.poaUploaded(file = if (mimeType == "application/pdf") null else data, fileHash = EventService.sha256Hash(data), fileType = mimeType)

            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document_mimetype", mimeType)
                .addFormDataPart("locale", DiditSdk.getLanguageCode())

            // Add password if provided (for password-protected PDFs)
            if (password != null) {
                // Only a null password is left out; an empty string is still sent as a form field.
                multipartBuilder.addFormDataPart("document_password", password)
            }

            multipartBuilder.addFormDataPart(
                "document",
                fileName,
                data.toRequestBody(mimeType.toMediaType())
            )

            // Must be added before build(), because the built body cannot be changed.
            DeviceFingerprintTransport.addMultipartPayload(multipartBuilder, context)

            val multipartBody = multipartBuilder.build()

            // The callback fires once the whole body has been written, so observers know the bytes
            // left the device even if the response later fails.
            val signalingBody = SentSignalBody(multipartBody) { _sent.value = true }
            val url = ApiConfig.url("/v2/poa/ocr/")
            val request = DeviceFingerprintTransport.addHeaders(
                Request.Builder()
                    .url(url)
                    .post(signalingBody)
                    .addHeader("Session-Token", sessionToken),
                context
            ).build()

            if (SdkLogger.isEnabled) android.util.Log.d("DiditSDK", "[PoaUploadManager] Uploading POA document to ${url}")

            // Network errors thrown here, and a malformed media type thrown by toMediaType above,
            // land in the catch block.
            val response = okHttpClient.newCall(request).execute()
            val responseString = response.body?.string()

            if (!response.isSuccessful) {
                // A 5xx may come after the server has already stored the file, so the step refresh
                // decides the outcome; all other non-success codes go to handleErrorResponse.
                if (response.code >= 500) {
                    EventService.attemptFailed(step = SessionEventStep.DOCUMENT_POA_UPLOAD, component = SessionEventComponent.POA_UPLOAD_INPUT, error = UploadFailureMessage.http(response.code, "/v2/poa/ocr/"))
                    val msg = context.getString(R.string.upload_error_server)
                    recoverAfterAmbiguousFailure("poa_upload_http_${response.code}", msg)
                    return@withContext
                }
                handleErrorResponse(response.code, responseString, mimeType, password)
                return@withContext
            }

            // An empty success body is also ambiguous and goes through the step refresh.
            if (responseString == null) {
                if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[PoaUploadManager] Empty response body")
                val msg = context.getString(R.string.upload_error_invalid_response)
                recoverAfterAmbiguousFailure("poa_upload_empty_response", msg)
                return@withContext
            }

            // Parse response
            val nextStepResponse = gson.fromJson(responseString, NextStepResponse::class.java)

            if (!nextStepResponse.valid) {
                if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[PoaUploadManager] Response invalid")
                val msg = context.getString(R.string.upload_error_validation_failed)
                recoverAfterAmbiguousFailure("poa_upload_invalid_response", msg)
                return@withContext
            }

            // Update DiditSdk.sessionStepData with new session data
            updateSessionFromResponse(nextStepResponse)

            val nextStep = nextStepResponse.nextStepEnum
            if (SdkLogger.isEnabled) android.util.Log.i("DiditSDK", "[PoaUploadManager] Upload successful, next step: $nextStep")
            _uploadStatus.value = UploadStatusState.Success(nextStepResponse)

        } catch (e: Exception) {
            // Catches anything thrown in the try block, logs the message, reports a failed attempt
            // and then lets handleUnansweredUpload classify the exception.
            if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[PoaUploadManager] Upload failed: ${e.message}")
            val errorMessage = e.message ?: "Unknown error"
            EventService.attemptFailed(step = SessionEventStep.DOCUMENT_POA_UPLOAD, component = SessionEventComponent.POA_UPLOAD_INPUT, error = errorMessage)
            val msg = context.getString(R.string.upload_error_unknown)
            handleUnansweredUpload(e, "poa_upload_exception", msg)
        }
    }

    /**
     * Refreshes the session's current step to find out whether a failed upload was received anyway:
     * no answer reports a processing timeout, still at proof_of_address means it wasn't received,
     * and any later step means the upload went through.
     */
    private suspend fun recoverAfterAmbiguousFailure(fallbackMessage: String, errorMessage: String) {
        // When the step moved past proof_of_address, no failure is set, so failure keeps the null
        // that performUpload wrote at the start.
        val stepData = StepRecovery.refreshCurrentStepUntilSuccess(fallbackMessage)
        if (stepData == null) {
            val msg = context.getString(R.string.upload_error_processing_timeout)
            _failure.value = PoaFailure.Message(msg)
            _uploadStatus.value = UploadStatusState.Error(msg)
            return
        }
        val currentStep = stepData.currentStep
        if (currentStep == SessionCurrentStep.PROOF_OF_ADDRESS) {
            _failure.value = PoaFailure.NotReceived
            _uploadStatus.value = UploadStatusState.Error(errorMessage)
        } else {
            _uploadStatus.value = UploadStatusState.Advanced(currentStep)
        }
    }

    /**
     * Updates DiditSdk.sessionStepData with data from next-step response.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // If no session data is loaded, nothing is merged or stored.
        val currentData = DiditSdk.sessionStepData ?: return
        val updatedData = response.applyTo(currentData)
        DiditSdk.updateSessionStepData(updatedData)
    }

    /**
     * Upload the POA document (JPEG/PNG/WebP/TIFF/PDF).
     *
     * @param fileData The document file as byte array
     * @param mimeType The MIME type (e.g., "image/jpeg", "image/png", "image/webp", "image/tiff", "application/pdf")
     * @param password Optional password for password-protected PDFs
     */
    suspend fun uploadDocument(fileData: ByteArray, mimeType: String, password: String? = null) {
        // Stored before the request so resend() can replay it. retryWithPassword replaces the
        // stored password, so a later resend() uses the most recently entered one.
        lastUploadParams = UploadParams(fileData, mimeType, password)
        performUpload(fileData, mimeType, password)
    }

    /**
     * Handles error responses from upload, including detection of password-protected PDFs.
     */
    internal fun handleErrorResponse(errorCode: Int, responseBody: String?, mimeType: String, password: String?) {
        if (SdkLogger.isEnabled) android.util.Log.w("DiditSDK", "[PoaUploadManager] Upload failed with status: $errorCode")

        // Falls back to the localized unknown-error text when the body gives no message, and that
        // text is then also checked for password patterns.
        val errorMessage = ApiErrorBody.uploadMessage(responseBody)
            ?: context.getString(R.string.upload_error_unknown)

        // Check if this is a PDF password error
        val isPdfFile = mimeType == "application/pdf"
        // Only PDFs count; an image whose error mentions "password" takes the rejection path.
        val isPasswordError = isPdfFile && isPdfPasswordError(errorMessage)

        if (isPasswordError) {
            if (SdkLogger.isEnabled) android.util.Log.i("DiditSDK", "[PoaUploadManager] Detected PDF password error")
            // False on a first attempt without a password, true when the entered password was
            // refused.
            _isIncorrectPassword.value = password != null
        }

        // Extract the stable error code, max_age_months and expiration_reason from the raw body.
        var rejectionCode: String? = null
        var maxAgeMonths: Int? = null
        var expirationReason: String? = null
        if (responseBody != null) {
            try {
                val jsonObject = JsonParser.parseString(responseBody).asJsonObject
                // An outer parse failure, such as a body that is not a JSON object, leaves all
                // three null; max_age_months has its own try so a non-numeric value does not lose
                // code or reason.
                rejectionCode = jsonObject.get("code")?.takeIf { it.isJsonPrimitive }?.asString
                maxAgeMonths = try { jsonObject.get("max_age_months")?.asInt } catch (_: Exception) { null }
                expirationReason = jsonObject.get("expiration_reason")?.takeIf { it.isJsonPrimitive }?.asString
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) android.util.Log.e("DiditSDK", "[PoaUploadManager] Failed to parse error response: ${e.message}")
            }
        }

        // The password path sets no failure and sends no failed-attempt event; the UI asks for a
        // password instead.
        if (isPasswordError) {
            // Show password input - don't use retry state (button press → password entry → upload)
            _uploadStatus.value = UploadStatusState.Idle
            _needsPassword.value = true
        } else {
            // Map error message. POA_DOCUMENT_EXPIRED gets its own wording: the printed-expiration variant, or the
            // month count from the server's max_age_months (else the configured one), falling back to ErrorMapping.
            val message = when {
                // Matches on the message text, not on the JSON code; for example reason
                // "printed_expiration" gives the printed wording, max_age_months 3 gives the text
                // with 3, no server value but a configured 6 gives 6, and with neither
                // ErrorMapping is used.
                errorMessage == "POA_DOCUMENT_EXPIRED" && expirationReason == EXPIRY_REASON_PRINTED_EXPIRATION ->
                    context.getString(R.string.error_poa_document_expired_printed)
                errorMessage == "POA_DOCUMENT_EXPIRED" -> {
                    val months = maxAgeMonths ?: getConfiguredAgeMonths()
                    if (months != null) context.getString(R.string.error_poa_document_expired_with_months, months)
                    else ErrorMapping.getErrorMessage(context, errorMessage)
                }
                // 400 and the else branch map the same way; 401 and 403 get the unauthorized text
                // whatever the body says.
                errorCode == 400 -> ErrorMapping.getErrorMessage(context, errorMessage)
                errorCode == 401 || errorCode == 403 -> context.getString(R.string.upload_error_unauthorized)
                else -> ErrorMapping.getErrorMessage(context, errorMessage)
            }
            // Auth failures carry only a message; other errors become Rejected, where the JSON
            // code wins over the message text and the server's age limit wins over the configured
            // one.
            val authFailure = errorCode == 401 || errorCode == 403
            _failure.value = if (authFailure) {
                PoaFailure.Message(message)
            } else {
                PoaFailure.Rejected(
                    PoaRejection(
                        code = rejectionCode ?: errorMessage,
                        maxAgeMonths = maxAgeMonths ?: getConfiguredAgeMonths(),
                        printedExpiration = expirationReason == EXPIRY_REASON_PRINTED_EXPIRATION
                    )
                )
            }
            _uploadStatus.value = UploadStatusState.Error(message)
            // Reports the raw server message, not the localized text shown to the user.
            EventService.attemptFailed(step = SessionEventStep.DOCUMENT_POA_UPLOAD, component = SessionEventComponent.POA_UPLOAD_INPUT, error = errorMessage)
        }
    }

    /** Resends the last proof-of-address document. */
    suspend fun resend() {
        // With no stored upload this returns without touching any state.
        val params = lastUploadParams ?: return
        performUpload(params.data, params.mimeType, params.password)
    }

    /**
     * Resets the upload state and clears stored upload parameters.
     */
    fun reset() {
        // Also drops the stored parameters, so resend does nothing afterwards and
        // retryWithPassword only sets Idle.
        _uploadStatus.value = UploadStatusState.Idle
        _failure.value = null
        _sent.value = false
        lastUploadParams = null
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }

    /**
     * Resets password-related state flags when navigating back.
     * This clears the password prompt and incorrect password error.
     */
    fun resetPasswordState() {
        // Keeps lastUploadParams, so a later retryWithPassword can still send the same file.
        _needsPassword.value = false
        _isIncorrectPassword.value = false
    }

    /**
     * Stores the new password so a later resend reuses it; the password flags are cleared before
     * sending, and a wrong password sets them again through handleErrorResponse.
     */
    suspend fun retryWithPassword(password: String) {
        val params = lastUploadParams
        if (params == null) {
            _uploadStatus.value = UploadStatusState.Idle
            return
        }
        // Reset password-related state before retry (this is a retry operation)
        _needsPassword.value = false
        _isIncorrectPassword.value = false
        lastUploadParams = params.copy(password = password)
        performUpload(params.data, params.mimeType, password)
    }

    private companion object {
        /**
         * Compared with the response's expiration_reason both for the message and for the
         * printedExpiration flag.
         */
        const val EXPIRY_REASON_PRINTED_EXPIRATION = "printed_expiration"
    }
}
