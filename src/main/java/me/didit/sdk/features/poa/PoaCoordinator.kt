package me.didit.sdk.features.poa

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.VfFile
import unnamed.BaseCoordinator

/**
 * Coordinates the Proof of Address flow state and uploads.
 *
 * Holds the selected country, the document type picked for that country and the chosen file.
 * The document selection rules are delegated to [PoaRules].
 */
class PoaCoordinator : BaseCoordinator() {

    /**
     * Lazy, so the application context is read on first use rather than at construction; that
     * first use throws if DiditSdk has no context yet.
     */
    val uploadManager: PoaUploadManager by lazy {
        val context = DiditSdk.applicationContext
            ?: error("DiditSdk must be initialized before using PoaCoordinator")
        PoaUploadManager(context)
    }

    private val _selectedCountryCode = MutableStateFlow<String?>(null)
    val selectedCountryCode: StateFlow<String?> = _selectedCountryCode.asStateFlow()

    private val _selectedDocumentType = MutableStateFlow<POADocumentType?>(null)
    val selectedDocumentType: StateFlow<POADocumentType?> = _selectedDocumentType.asStateFlow()

    private val _chosenFile = MutableStateFlow<VfFile?>(null)
    val chosenFile: StateFlow<VfFile?> = _chosenFile.asStateFlow()

    // Listeners
    fun setOnComplete(onComplete: (SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnResponse(onResponse: (NextStepResponse) -> Unit) {
        this.onResponse = onResponse
    }

    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    /** Full data of the current step, used to drive country/document selection. */
    private var sessionStepData: SessionStepData? = null

    /**
     * Start POA flow. Consumes the session step data and selects the first allowed country, if
     * any; with several, the country row lets the user pick another.
     */
    fun start(sessionStepData: SessionStepData? = null) {
        // A null argument falls back to the SDK-wide step data. The value is stored before
        // selectCountry runs because selectCountry reads it.
        val step = sessionStepData ?: DiditSdk.sessionStepData
        this.sessionStepData = step

        step?.poaDocumentsAllowed?.allowedCountryCodes()?.firstOrNull()?.let {
            selectCountry(it)
        }
    }

    /**
     * Marks the POA step as complete. The response goes to the response listener if one is set,
     * else its next step goes to the completion listener.
     */
    fun complete(response: NextStepResponse) {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[PoaCoordinator] POA step complete, next step: ${response.nextStepEnum}")
        }
        // Copied to a local so the null check and the call see the same listener. When it is set,
        // onComplete is never called for this overload.
        val onResponse = onResponse
        if (onResponse != null) {
            onResponse(response)
            return
        }
        onComplete?.invoke(response.nextStepEnum)
    }

    /** Marks the POA step as complete and emits the next progress. */
    fun complete(sessionStepProgress: SessionCurrentStep) {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[PoaCoordinator] POA step complete, next step: $sessionStepProgress")
        }
        onComplete?.invoke(sessionStepProgress)
    }

    /**
     * Records the chosen file. Resets any prior upload outcome when a new file is picked.
     */
    fun choose(file: VfFile) {
        // Guard: ignore picks when no document type has been selected.
        if (_selectedDocumentType.value == null) return
        // Reset before storing the new file so an earlier upload outcome is not shown against it.
        uploadManager.reset()
        _chosenFile.value = file
    }

    /** Removes the user-selected file. */
    fun clearFile() {
        uploadManager.reset()
        _chosenFile.value = null
    }

    /**
     * Runs when a country is picked. Keeps the document type if still allowed for the new country;
     * only selects a default from the new country's allowed documents when no country was selected
     * before. Deduped so an unchanged country keeps the current selection.
     */
    fun selectCountry(code: String) {
        // Picking the same country again keeps the current document type and does nothing else.
        if (_selectedCountryCode.value == code) return
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[PoaCoordinator] Country: $code")
        }

        // fallback is read before the country is assigned below. Swapping the order would always
        // pass false, so the first country would get no default document.
        val match = PoaRules.documentSelection(
            allowed = sessionStepData?.poaDocumentsAllowed,
            country = code,
            preferred = _selectedDocumentType.value,
            fallback = _selectedCountryCode.value == null,
        )

        // This can become null when the previous type is not enabled for the new country and a
        // country was already chosen.
        _selectedDocumentType.value = match
        _selectedCountryCode.value = code
    }

    /**
     * Selects a document type, keeping the current country, if it is enabled for that country.
     */
    fun selectDocument(type: POADocumentType) {
        // Silently ignored when there is no country, no step data, or the type is disabled for the
        // country.
        val code = _selectedCountryCode.value ?: return
        val data = sessionStepData ?: return
        val allowed = data.poaDocumentsAllowed ?: return
        if (!allowed.isDocumentEnabled(type, code)) {
            return
        }
        _selectedDocumentType.value = type
    }

    /** Uploads the chosen file to the backend. */
    suspend fun send() {
        val file = _chosenFile.value ?: return
        val documentType = _selectedDocumentType.value ?: return

        // The selection is copied into the upload manager before uploading. The country may still
        // be null here.
        uploadManager.selectedCountryCode = _selectedCountryCode.value
        uploadManager.selectedDocumentType = documentType

        uploadManager.uploadDocument(
            file.data,
            file.mimeType,
            file.password,
        )
    }

    /** Resends the last upload. */
    suspend fun resend() {
        uploadManager.resend()
    }

    /**
     * This also clears the step data, so start must run again. Otherwise later country picks see
     * no allowed documents and leave the document type null.
     */
    fun reset() {
        _selectedCountryCode.value = null
        _selectedDocumentType.value = null
        _chosenFile.value = null
        sessionStepData = null
        uploadManager.reset()
    }
}
