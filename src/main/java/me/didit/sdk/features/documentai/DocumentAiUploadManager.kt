package me.didit.sdk.features.documentai

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiErrorBody
import me.didit.sdk.core.network.ConnectionTrouble
import me.didit.sdk.core.network.DeferredBackendSteps
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.InsufficientCredits
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.DocumentAiDocument
import me.didit.sdk.models.session.DocumentAiRejectedResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// Uploads documents by document_key as multipart. Keeps its own OkHttpClient with longer
// timeouts and attaches the session token header explicitly. State is held in StateFlows.
class DocumentAiUploadManager(context: Context) {

    var context: Context = context
    var onComplete: ((SessionCurrentStep?) -> Unit)? = null

    /**
     * Seeded once from the session snapshot at construction. Afterwards only reconcile changes it.
     */
    private val _documents =
        MutableStateFlow(DiditSdk.getSessionStepData()?.documentAiDocuments.orEmpty())
    val documents: StateFlow<List<DocumentAiDocument>> = _documents.asStateFlow()

    private val _nodeId = MutableStateFlow(DiditSdk.getSessionStepData()?.currentNodeId)
    val nodeId: StateFlow<String?> = _nodeId.asStateFlow()

    private val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading.asStateFlow()

    private val _completedKeys = MutableStateFlow<Set<String>>(emptySet())
    val completedKeys: StateFlow<Set<String>> = _completedKeys.asStateFlow()

    private val _failure = MutableStateFlow<DocumentAiFailure?>(null)
    val failure: StateFlow<DocumentAiFailure?> = _failure.asStateFlow()

    private var last: Triple<String, ByteArray, String>? = null

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()
    private val gson = Gson()

    /**
     * Only the multipart filename uses this. The part's content type still comes from mimeType, so
     * an unlisted type is labelled jpg yet sent as given.
     */
    private fun fileExtension(mimeType: String): String = when (mimeType) {
        "application/pdf" -> "pdf"
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/tiff" -> "tiff"
        else -> "jpg"
    }

    // Reconciles against a fresh server upload list — on a node change, completed scans don't
    // carry over. Returns true when the node changed (the response then belongs to the old node).
    private fun reconcile(
        nodeId: String?,
        documents: List<DocumentAiDocument>?,
        uploadedKeys: List<String>? = null,
    ): Boolean {
        // A null on either side never counts as a node change; only two known, differing ids do.
        val changed = this._nodeId.value != null && nodeId != null &&
            this._nodeId.value != nodeId
        if (changed) {
            _completedKeys.value = emptySet()
            last = null // never resend a document for the old node
        }
        if (documents != null) _documents.value = documents
        // A server-supplied key list replaces the completed set outright rather than merging into
        // it.
        if (uploadedKeys != null) _completedKeys.value = uploadedKeys.toSet()
        if (nodeId != null) _nodeId.value = nodeId
        return changed
    }

    // A send failed while the server may have committed the part. Instead of telling the user the
    // backend has not received the part (which is unsafe when it did), read the authoritative
    // session state and only ask for a resend when the part truly did not land.
    private suspend fun recoverAfterAmbiguousFailure(documentKey: String, nodeId: String?) {
        val refreshedData: SessionStepData? = StepRecovery.refreshCurrentStepUntilSuccess("document_ai_upload")
        if (refreshedData == null) {
            _failure.value = DocumentAiFailure.Message(context.getString(R.string.upload_error_processing_timeout))
            return
        }
        val refreshedStep = refreshedData.currentStep
        reconcile(refreshedData.currentNodeId, refreshedData.documentAiDocuments)
        // Computed after reconcile so it reflects the refreshed list and keys, not the pre-failure
        // state.
        val remainingKeys = _documents.value.map { it.documentKey }.filterNot { _completedKeys.value.contains(it) }

        // The session already left this step, so hand off and clear the error rather than report a
        // failure.
        if (refreshedStep != SessionCurrentStep.DOCUMENT_AI) {
            onComplete?.invoke(refreshedStep)
            _failure.value = null
            return
        }
        // The node moved on while this upload was pending, so there is nothing to resend for it
        // and no error is shown.
        if (nodeId != null && refreshedData.currentNodeId != null && nodeId != refreshedData.currentNodeId) {
            _failure.value = null
        } else if (documentKey in remainingKeys) {
            _failure.value = DocumentAiFailure.NotReceived
        } else if (_documents.value.any { it.documentKey == documentKey }) {
            _failure.value = null
        } else {
            _failure.value = DocumentAiFailure.Message(context.getString(R.string.document_ai_upload_error))
        }
    }

    /**
     * Without existing session data there is nothing to apply the response to, so it is dropped.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        val data = DiditSdk.getSessionStepData() ?: return
        DiditSdk.updateSessionStepData(response.applyTo(data))
    }

    fun clearFailure() {
        _failure.value = null
    }

    // The step ran out of attempts: advance along the server-provided next step, or stay on it.
    fun continueAfterNoTries() {
        // A no-op unless the current failure is NoTriesLeft. The failure is cleared even when the
        // next step keeps the user here.
        val pending = _failure.value as? DocumentAiFailure.NoTriesLeft ?: return
        _failure.value = null
        if (pending.nextStep != SessionCurrentStep.DOCUMENT_AI) onComplete?.invoke(pending.nextStep)
    }

    // Retry the most recent upload issued through this manager.
    suspend fun resend() {
        // After a node change reconcile nulls last, so this is then a no-op. Otherwise the same
        // bytes and mime type are sent again.
        val last = last ?: return
        uploadDocument(last.first, last.second, last.third)
    }

    suspend fun uploadDocument(documentKey: String, data: ByteArray, mimeType: String) =
        withContext(Dispatchers.IO) {
            // A second call while an upload is in flight returns at once and is dropped, not
            // queued. This return sits outside the try, so the finally does not clear the flag the
            // running upload still holds.
            if (!_isUploading.compareAndSet(false, true)) return@withContext
            // Captured before the request so recovery compares the server's node with the node
            // this upload was meant for, even if a concurrent reconcile moves _nodeId meanwhile.
            val requestNodeId = _nodeId.value // bind the response to the node it was requested for
            // Recorded before the token check, so resend() can retry even an upload that failed
            // for lack of a session.
            last = Triple(documentKey, data, mimeType)
            _failure.value = null
            try {
                val token = ApiClient.getSessionToken()
                if (token == null) {
                    if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentAiUploadManager] No session token available")
                    _failure.value = DocumentAiFailure.Message(context.getString(R.string.upload_error_no_session))
                    return@withContext
                }

                // A malformed mimeType throws here and lands in the generic catch below.
                val mediaType = mimeType.toMediaType()
                val extension = fileExtension(mimeType)
                val multipart = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("document_key", documentKey)
                    .addFormDataPart("locale", DiditSdk.getLanguageCode())
                    .addFormDataPart("document", "document.$extension", data.toRequestBody(mediaType))
                    .apply { DeviceFingerprintTransport.addMultipartPayload(this, context) }
                    .build()

                val url = ApiConfig.url("/v3/document-ai/documents/")
                // This manager's OkHttpClient carries no token interceptor, so attach the session
                // token here.
                val request = Request.Builder()
                    .url(url)
                    .post(multipart)
                    .addHeader("Session-Token", token)
                    .let { DeviceFingerprintTransport.addHeaders(it, context).build() }

                if (SdkLogger.isEnabled) Log.d("DiditSDK", "[DocumentAiUploadManager] Uploading document to $url")
                val (code, respBody) = okHttpClient.newCall(request).execute().use { r ->
                    // Read the body; a 4xx response whose body cannot be read still surfaces its
                    // status code below.
                    val text = try {
                        r.body?.string()
                    } catch (e: Throwable) {
                        // A failed read on a non-4xx status stays non-terminal: rethrow it into
                        // the failure path below rather than faking a 4xx terminal.
                        if (r.code in 400..499) null else throw e
                    }
                    r.code to text
                }
                if (code in 400..499) {
                    // A 4xx is an authoritative rejection — not an ambiguous outcome worth
                    // recovering. Decode the typed rejection envelope when present; otherwise fall
                    // back to the body's message.
                    val failure = when (code) {
                        // Auth failures skip body parsing and always show the unauthorized
                        // message.
                        401, 403 -> DocumentAiFailure.Message(context.getString(R.string.upload_error_unauthorized))
                        else -> runCatching { gson.fromJson(respBody, DocumentAiRejectedResponse::class.java) }
                            .getOrNull()
                            ?.let { DocumentAiFailure.from(it) }
                            ?: DocumentAiFailure.Rejected(
                                DocumentAiRejectionKind.OTHER,
                                emptyList(),
                                null,
                                ApiErrorBody.uploadMessage(respBody),
                            )
                    }
                    _failure.value = failure
                    return@withContext
                }
                // Statuses outside 2xx and 4xx, or a 2xx with no readable body, leave it unknown
                // whether the part landed.
                if (code !in 200..299 || respBody == null) {
                    recoverAfterAmbiguousFailure(documentKey, requestNodeId)
                    return@withContext
                }

                val nextStepResponse = gson.fromJson(respBody, NextStepResponse::class.java)
                // Skipped when the SDK holds no session data. The local reconcile below still
                // runs.
                updateSessionFromResponse(nextStepResponse)
                val nodeChanged = reconcile(
                    nextStepResponse.currentNodeId,
                    nextStepResponse.documentAiDocuments?.let { DocumentAiDocument.from(it) },
                    nextStepResponse.uploadedDocumentKeys,
                )
                if (nextStepResponse.valid) {
                    // Without a server list, optimistically count the part unless the node just
                    // changed (then the uploaded document belonged to the old node).
                    if (nextStepResponse.uploadedDocumentKeys == null && !nodeChanged) {
                        _completedKeys.value = _completedKeys.value + documentKey
                    }
                    val nextStep = nextStepResponse.nextStepEnum
                    if (nextStep != SessionCurrentStep.DOCUMENT_AI) onComplete?.invoke(nextStep)
                } else {
                    val rejection = nextStepResponse.rejection
                    if (rejection == null) {
                        // A non-valid response with no rejection payload is as unclear as a failed
                        // send.
                        recoverAfterAmbiguousFailure(documentKey, requestNodeId)
                        return@withContext
                    }
                    _failure.value = DocumentAiFailure.from(rejection, nextStepResponse.nextStepEnum)
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is never reported as an upload failure or
                // triggers recovery.
                throw e
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[DocumentAiUploadManager] Upload failed: ${e.message}")
                // CONNECTION_FAILED means the request never reached the server, so the user is
                // asked to resend. Anything else may have reached the server, so recovery reads
                // the backend state before telling the user anything.
                when (StepRecovery.classify(e)) {
                    StepRecovery.PostFailureOutcome.CONNECTION_FAILED -> _failure.value = DocumentAiFailure.NotReceived
                    else -> recoverAfterAmbiguousFailure(documentKey, requestNodeId)
                }
            } finally {
                // Runs on every exit of the try, including cancellation, so a later upload is
                // never locked out.
                _isUploading.value = false
            }
        }
}
