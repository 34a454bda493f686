/*
 * Drives the KYB flow's screens and keeps them in step with the backend session. The class exposes
 * StateFlows that the UI reads: the current screen, search results, loading and error state, and a
 * local copy of the session. start picks the first screen from a session snapshot. The search,
 * submit, key-people and upload calls toggle isLoading, call KybApi on the IO dispatcher, and then
 * route the result through handleNextStepResponse, navigateToKybStep or a failure-recovery path.
 * When the backend moves to a step that is not a KYB step, completeKyb passes control out through
 * onComplete or onResponse, and if neither is registered nothing is signalled.
 */
package me.didit.sdk.features.kyb

import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.KybApi
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybCompanyData
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.models.kyb.KybDocumentUploadResponse
import me.didit.sdk.models.kyb.KybFieldsConfig
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybSearchPayload
import me.didit.sdk.models.kyb.KybSearchResponse
import me.didit.sdk.models.kyb.KybSubmitPayload
import me.didit.sdk.models.kyb.hasBlockingKeyPeople
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Internal navigation coordinator for the KYB flow.
 */
internal class KybCoordinator(
    private val requestScope: CoroutineScope? = null,
) {
    // ── State (StateFlow for Compose) ────────────────────────────────────

    internal val _currentScreen = MutableStateFlow(KybScreen.SEARCH)
    /**
     * Begins on SEARCH, and start replaces that value. The mutable flow is internal rather than
     * private, so code elsewhere in the module can also write it.
     */
    val currentScreen: StateFlow<KybScreen> = _currentScreen.asStateFlow()

    private val _searchResponse = MutableStateFlow<KybSearchResponse?>(null)
    /**
     * Written when a search succeeds and by pollSearchStatus, and cleared by goBackToSearch and
     * enterCompanyManually. goBackFromManualEntry checks whether it is null to choose where to go
     * back to.
     */
    val searchResponse: StateFlow<KybSearchResponse?> = _searchResponse.asStateFlow()

    internal val _selectedCompany = MutableStateFlow<KybCompanySearchResult?>(null)
    /**
     * Cleared whenever the user goes back to search or enters a company manually.
     */
    val selectedCompany: StateFlow<KybCompanySearchResult?> = _selectedCompany.asStateFlow()

    internal val _kybCheck = MutableStateFlow<KybCheckResponse?>(null)
    val kybCheck: StateFlow<KybCheckResponse?> = _kybCheck.asStateFlow()

    /**
     * Set by both search entry points, by manual entry, and by the confirmation resume in start.
     * searchSavedRegistrationNumberAsCompanyName reads it and sends an empty string when it is
     * null.
     */
    private val _searchCountry = MutableStateFlow<String?>(null)
    val searchCountry: StateFlow<String?> = _searchCountry.asStateFlow()

    /**
     * searchCompany stores the raw, untrimmed input here, while enterCompanyManually stores the
     * trimmed value.
     */
    private val _searchCompanyName = MutableStateFlow("")
    val searchCompanyName: StateFlow<String> = _searchCompanyName.asStateFlow()

    private val _searchRegistrationNumber = MutableStateFlow("")
    val searchRegistrationNumber: StateFlow<String> = _searchRegistrationNumber.asStateFlow()

    /**
     * enterCompanyManually ignores calls while this is true.
     */
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Holds the message of the last failed request. Each request clears it when it starts, and
     * clearError also clears it.
     */
    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Becomes true only when a failed search is classified as a manual-entry fallback. It is reset
     * when each search starts and when the user goes back to search or enters a company manually.
     */
    private val _registryProviderUnavailable = MutableStateFlow(false)
    val registryProviderUnavailable: StateFlow<Boolean> = _registryProviderUnavailable.asStateFlow()

    /**
     * Holds the most recent successful upload response and is never cleared here.
     */
    private val _documentUploadResponse = MutableStateFlow<KybDocumentUploadResponse?>(null)
    val documentUploadResponse: StateFlow<KybDocumentUploadResponse?> = _documentUploadResponse.asStateFlow()

    // ── Session + Callback ──────────────────────────────────────────────

    private val _sessionData = MutableStateFlow<SessionStepData?>(null)
    /**
     * This is the coordinator's own copy of the session. Polls and refreshes replace only this
     * copy. uploadDocuments and updateSessionFromResponse also write the new snapshot back to
     * DiditSdk.
     */
    val sessionData: StateFlow<SessionStepData?> = _sessionData.asStateFlow()

    /**
     * The backend step the coordinator believes is active. start and navigateToKybStep set it.
     * pollCompanyAmlAdvance and recoverAfterAmbiguousFailure compare against it.
     */
    private var currentApiStep: SessionCurrentStep = SessionCurrentStep.KYB_REGISTRY

    /**
     * Receives the next step once the flow leaves KYB. It is also the fallback when onResponse is
     * not set.
     */
    private var onComplete: ((nextStep: SessionCurrentStep) -> Unit)? = null

    /**
     * When set, this callback is used in place of onComplete if completion comes from a full
     * NextStepResponse.
     */
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    /**
     * Fired on every navigateToKybStep call before the screen changes, including calls that end in
     * completion.
     */
    private var onStepChanged: ((SessionCurrentStep) -> Unit)? = null

    /**
     * Each setter replaces the previous callback, so there is only one listener per event.
     */
    fun setOnComplete(onComplete: (nextStep: SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnResponse(onResponse: (NextStepResponse) -> Unit) {
        this.onResponse = onResponse
    }

    fun setOnStepChanged(onStepChanged: (SessionCurrentStep) -> Unit) {
        this.onStepChanged = onStepChanged
    }

    /**
     * Read from DiditSdk on every access, and an empty string when no token is set.
     */
    internal val sessionToken: String
        get() = DiditSdk.getSessionToken() ?: ""

    /**
     * Cached for the lifetime of the coordinator and keyed by the normalized country code.
     * Whatever KybApi returns is stored, including an empty list, so that country is not requested
     * again.
     */
    private val companyTypeOptionsByCountry = mutableMapOf<String, List<KybCompanyTypeOption>>()

    suspend fun loadCompanyTypes(countryCode: String): List<KybCompanyTypeOption> {
        // For example, " de " and "DE" both normalize to "DE" and share one cache entry.
        val normalizedCode = countryCode.trim().uppercase()
        // A blank code returns an empty list without a network call and without being cached.
        if (normalizedCode.isEmpty()) return emptyList()

        companyTypeOptionsByCountry[normalizedCode]?.let { return it }

        val options = withContext(Dispatchers.IO) {
            KybApi.kybCompanyTypes(sessionToken, normalizedCode)
        }
        companyTypeOptionsByCountry[normalizedCode] = options
        return options
    }

    // ── Lifecycle ────────────────────────────────────────────────────────

    /**
     * Begin the KYB flow from the given API step.
     */
    fun start(currentApiStep: SessionCurrentStep, sessionStepData: SessionStepData? = null) {
        // The step is recorded even when no session is available. In that case the method returns
        // early and the screen stays as it was, initially SEARCH.
        this.currentApiStep = currentApiStep
        this._sessionData.value = sessionStepData ?: DiditSdk.sessionStepData
        val session = _sessionData.value ?: return

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[KybCoordinator] Starting: step=${currentApiStep.value}, status=${session.status}")
        }

        // A finished session that is waiting on associated parties takes precedence over whatever
        // API step was passed in.
        if (isAwaitingAssociatedParties(session)) {
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[KybCoordinator] Resuming to ASSOCIATED_PARTIES (awaiting user)")
            }
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            return
        }

        when (currentApiStep) {
            SessionCurrentStep.KYB_REGISTRY -> {
                // Check for registry resume
                val company = session.kybCompany
                // Resuming to CONFIRMATION needs both the "confirmation" sub-step and a company.
                // The company's country is restored so the search state matches it.
                if (session.kybRegistrySubStep == "confirmation" && company != null) {
                    _searchCountry.value = company.countryCode
                    if (SdkLogger.isEnabled()) {
                        Log.i("DiditSDK", "[KybCoordinator] Resuming to CONFIRMATION (company already resolved)")
                    }
                    _currentScreen.value = KybScreen.CONFIRMATION
                } else {
                    _currentScreen.value = KybScreen.SEARCH
                }
            }
            SessionCurrentStep.KYB_DOCUMENTS -> {
                _currentScreen.value = KybScreen.DOCUMENTS
            }
            SessionCurrentStep.KYB_KEY_PEOPLE -> {
                _currentScreen.value = KybScreen.KEY_PEOPLE_CONFIRMATION
            }
            SessionCurrentStep.KYB_COMPANY_AML -> {
                _currentScreen.value = KybScreen.PROCESSING
            }
            else -> {
                _currentScreen.value = KybScreen.SEARCH
            }
        }
    }

    /**
     * Replaces the local session only when the refresh returns data, and never changes the screen.
     */
    suspend fun refreshSession(source: String) {
        val refreshed = StepRecovery.refreshCurrentStepUntilSuccess(source)
        if (refreshed != null) {
            _sessionData.value = refreshed
        }
    }

    // ── Navigation ───────────────────────────────────────────────────────

    fun navigateTo(screen: KybScreen) {
        // Changes only the screen and leaves currentApiStep and the callbacks untouched.
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[KybCoordinator] Navigating to $screen")
        }
        _currentScreen.value = screen
    }

    fun goBackToSearch() {
        // Clears the results, the selection and the provider flag, but keeps the saved country,
        // name and registration number.
        _searchResponse.value = null
        _selectedCompany.value = null
        _registryProviderUnavailable.value = false
        _currentScreen.value = KybScreen.SEARCH
    }

    fun goBackToResults() {
        _currentScreen.value = KybScreen.RESULTS
    }

    fun goBackFromManualEntry() {
        // Going back returns to the results list only if a search response exists. Otherwise it
        // returns to search.
        if (_searchResponse.value != null) {
            goBackToResults()
        } else {
            goBackToSearch()
        }
    }

    fun enterCompanyManually(
        countryCode: String,
        companyName: String,
        registrationNumber: String,
    ) {
        // Ignored while a request is in flight.
        if (_isLoading.value) return

        _searchCountry.value = countryCode
        _searchCompanyName.value = companyName.trim()
        _searchRegistrationNumber.value = registrationNumber.trim()
        // Clearing the search response here means that going back from manual entry lands on
        // SEARCH, not RESULTS.
        _searchResponse.value = null
        _selectedCompany.value = null
        _registryProviderUnavailable.value = false
        _errorMessage.value = null
        _currentScreen.value = KybScreen.MANUAL_ENTRY
    }

    fun clearError() {
        _errorMessage.value = null
    }

    // ── API Calls ────────────────────────────────────────────────────────

    suspend fun searchCompany(countryCode: String, companyName: String, registrationNumber: String) {
        _searchCountry.value = countryCode
        _searchCompanyName.value = companyName
        _searchRegistrationNumber.value = registrationNumber

        val trimmedCompanyName = companyName.trim()
        // Names shorter than three characters after trimming are sent as null. For example, " AB "
        // becomes "AB", which has length 2 and is sent as null, while "ACME" is sent as is.
        val companyNameForSearch = if (trimmedCompanyName.length >= 3) trimmedCompanyName else null
        val trimmedRegistrationNumber = registrationNumber.trim()
        // A blank registration number is also sent as null, so the payload may carry neither
        // field.
        val registrationNumberForSearch = trimmedRegistrationNumber.takeIf { it.isNotBlank() }

        performSearch(
            KybSearchPayload(
                countryCode = countryCode,
                name = companyNameForSearch,
                registrationNumber = registrationNumberForSearch,
            )
        )
    }

    /**
     * Re-runs the search using the saved registration number as the name query. It trims the
     * number, applies no length threshold, and sends no registration number.
     */
    suspend fun searchSavedRegistrationNumberAsCompanyName() {
        val countryCode = _searchCountry.value ?: ""

        performSearch(
            KybSearchPayload(
                countryCode = countryCode,
                name = _searchRegistrationNumber.value.trim(),
            )
        )
    }

    private suspend fun performSearch(payload: KybSearchPayload) {
        outlivingTheScreen {
        // isLoading is set before the call and cleared before either outcome is handled.
        _isLoading.value = true
        _errorMessage.value = null
        _registryProviderUnavailable.value = false

        val result = withContext(Dispatchers.IO) { KybApi.kybSearch(sessionToken, payload) }

        _isLoading.value = false
        result.onSuccess { response ->
            _searchResponse.value = response
            // A successful search always moves to RESULTS, even if the response contains no
            // matches.
            _currentScreen.value = KybScreen.RESULTS
        }
        result.onFailure { error ->
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[KybCoordinator] Search failed: ${error.message}")
            }
            // A top-level helper decides whether the failure means the registry provider is
            // unavailable. If so, the user goes to manual entry with the flag set and no error
            // message; otherwise only the error message is set and the screen stays.
            if (KybCoordinatorKt.kybSearchFailureFallsBackToManualEntry(error)) {
                if (SdkLogger.isEnabled()) {
                    Log.i("DiditSDK", "[KybCoordinator] Registry provider unavailable, falling back to manual entry")
                }
                _registryProviderUnavailable.value = true
                _currentScreen.value = KybScreen.MANUAL_ENTRY
            } else {
                _errorMessage.value = error.message
            }
        }
        }
    }

    /**
     * Runs [block] in [requestScope] when one is set, so the request is not tied to the calling
     * screen, and waits for its result. Without a scope the block runs directly.
     */
    private suspend fun <T> outlivingTheScreen(block: suspend () -> T): T {
        val scope = requestScope ?: return block()
        // The block runs as an async child of requestScope. Cancelling the caller cancels only the
        // await, and the block continues in that scope.
        return scope.async { block() }.await()
    }

    suspend fun pollSearchStatus(): KybSearchResponse? {
        // The token is read before switching to IO, so the request uses the token that was current
        // when the poll started.
        val token = sessionToken
        val result = withContext(Dispatchers.IO) { KybApi.kybSearchStatus(token) }
        // A failed poll returns null and leaves the stored response unchanged.
        val response = result.getOrNull() ?: return null
        // Keeps the earlier searchedBy when the poll omits it. For example, a stored value of
        // "name" survives a poll that returns searchedBy = null.
        val preservedSearchedBy = response.searchedBy ?: _searchResponse.value?.searchedBy
        val mergedResponse = response.copy(searchedBy = preservedSearchedBy)
        _searchResponse.value = mergedResponse
        // Returns the response exactly as received, so callers see the un-merged searchedBy.
        return response
    }

    suspend fun selectCompany(result: KybCompanySearchResult) {
        outlivingTheScreen {
        // The work is delegated to SelectCompanyTask, which is handed this coordinator.
        SelectCompanyTask(result, this).invoke()
        }
    }

    suspend fun submitKeyPeople(payload: KybKeyPeopleSubmitPayload) {
        outlivingTheScreen {
        _isLoading.value = true
        _errorMessage.value = null

        // The payload's locale is always overwritten with the SDK's current language code.
        val payloadWithLang = payload.copy(locale = DiditSdk.languageCode)
        val result = withContext(Dispatchers.IO) { KybApi.kybSubmitKeyPeople(sessionToken, payloadWithLang) }

        _isLoading.value = false
        result.onSuccess { response ->
            val status = response.status?.let { SessionStatus.fromJsonValue(it) }
            // When the backend is still waiting on the user and reports pending key people, the
            // response is applied and the associated-parties screen is shown instead of the usual
            // next-step routing.
            if (status == SessionStatus.AWAITING_USER && response.keyPeoplePending != null) {
                updateSessionFromResponse(response)
                _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            } else {
                handleNextStepResponse(response)
            }
        }
        result.onFailure { error ->
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[KybCoordinator] Key people submit failed: ${error.message}")
            }
            // Failures may still have reached the backend, so recovery re-reads the current step
            // before reporting an error.
            recoverAfterAmbiguousFailure(error, "kyb_key_people")
        }
        }
    }

    suspend fun pollAwaitingPartiesAdvance() {
        // A failed fetch returns silently. Otherwise the fetched session is always stored, even
        // when nothing advances.
        val sessionData = StepRecovery.fetchCurrentStep(reason = "kyb_awaiting_parties_poll") ?: return
        _sessionData.value = sessionData

        val nextStep = sessionData.currentStep
        // Advances only when the session is no longer waiting on the user, is not waiting on
        // associated parties, and is not on a backend-only step.
        if (
            sessionData.status != SessionStatus.AWAITING_USER &&
            !isAwaitingAssociatedParties(sessionData) &&
            !nextStep.isBackendOnly()
        ) {
            if (nextStep.isKybStep()) {
                navigateToKybStep(nextStep)
            } else {
                completeKyb(nextStep)
            }
        }
    }

    suspend fun pollCompanyAmlAdvance() {
        // Does nothing unless the coordinator is on the company AML step.
        if (currentApiStep != SessionCurrentStep.KYB_COMPANY_AML) return

        val sessionData = StepRecovery.fetchCurrentStep(reason = "kyb_company_aml_poll") ?: return
        val nextStep = sessionData.currentStep
        // If the backend is still on AML, the method returns without storing the fetched session.
        if (nextStep == SessionCurrentStep.KYB_COMPANY_AML) return

        _sessionData.value = sessionData

        // The associated-parties check comes first, before any forward move.
        if (isAwaitingAssociatedParties(sessionData)) {
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
        } else if (isForwardOfCompanyAml(nextStep)) {
            navigateToKybStep(nextStep)
        } else if (nextStep.isKybStep()) {
            // Backward or unknown KYB step — stay on current screen
        } else {
            completeKyb(nextStep)
        }
    }

    val acceptedCountries: List<String>
        get() = KybRegistryCountriesKt.resolveKybCountryOptions(_sessionData.value ?: DiditSdk.sessionStepData)

    // ── Documents ────────────────────────────────────────────────────────

    /**
     * Re-fetches the current step from the backend and leaves the documents step when the
     * session has moved on.
     */
    suspend fun refreshDocumentsStep() {
        val sessionData =
            StepRecovery.fetchCurrentStep(reason = "kyb_documents_all_groups") ?: return
        _sessionData.value = sessionData
        val nextStep = sessionData.currentStep
        // If the backend is still on documents, nothing happens beyond storing the session.
        if (nextStep != SessionCurrentStep.KYB_DOCUMENTS) {
            if (nextStep.isKybStep()) {
                navigateToKybStep(nextStep)
            } else {
                completeKyb(nextStep)
            }
        }
    }

    suspend fun continueAfterDocumentAnswer(uploadResponse: KybDocumentUploadResponse) {
        val backendNextStep = uploadResponse.nextStep?.let(SessionCurrentStep::from)
        // Uses the upload's own next step when it names a step other than documents. Otherwise it
        // re-fetches the step from the backend.
        if (backendNextStep != null && backendNextStep != SessionCurrentStep.KYB_DOCUMENTS) {
            if (backendNextStep.isKybStep()) {
                navigateToKybStep(backendNextStep)
            } else {
                completeKyb(backendNextStep)
            }
        } else {
            refreshDocumentsStep()
        }
    }

    suspend fun uploadDocuments(
        files: List<File>,
        documentGroup: String? = null,
    ): Result<KybDocumentUploadResponse> = outlivingTheScreen {
        // The finally block clears loading on every exit path, including exceptions. The Result is
        // also returned so the caller can act on it.
        _isLoading.value = true
        _errorMessage.value = null

        try {
            val result = withContext(Dispatchers.IO) {
                KybApi.kybUploadDocuments(sessionToken, files, documentGroup)
            }

            result.onSuccess { response ->
                _documentUploadResponse.value = response
                // Only the fields present in the response are merged. For example, if groups are
                // returned but addedDocuments is null, the current added documents are kept.
                // Nothing is merged when there is no local session.
                if (response.documentGroups != null || response.addedDocuments != null) {
                    _sessionData.value?.let { current ->
                        val updated = current.copy(
                            kybDocumentGroups = response.documentGroups ?: current.kybDocumentGroups,
                            kybAddedDocuments = response.addedDocuments ?: current.kybAddedDocuments,
                        )
                        DiditSdk.updateSessionStepData(updated)
                        _sessionData.value = updated
                    }
                }

                val documentAnswer = response.documentAnswer
                val nextStepStr = response.nextStep
                // Navigation happens here only when the answer does not report noUploadsLeft and
                // the upload names a step other than documents. Otherwise the screen is left as it
                // is.
                if (
                    (documentAnswer == null || !documentAnswer.noUploadsLeft) &&
                    nextStepStr != null &&
                    nextStepStr != SessionCurrentStep.KYB_DOCUMENTS.value
                ) {
                    val nextStep = SessionCurrentStep.from(nextStepStr)
                    if (nextStep.isKybStep()) {
                        navigateToKybStep(nextStep)
                    } else {
                        completeKyb(nextStep)
                    }
                }
            }

            result.onFailure { error ->
                if (SdkLogger.isEnabled()) {
                    Log.e("DiditSDK", "[KybCoordinator] Document upload failed: ${error.message}")
                }
                recoverAfterAmbiguousFailure(error, "kyb_documents")
            }

            result
        } finally {
            _isLoading.value = false
        }
    }

    // ── Company Submission ───────────────────────────────────────────────

    suspend fun submitCompany(data: KybCompanyData) {
        outlivingTheScreen {
        _isLoading.value = true
        _errorMessage.value = null

        // The locale is taken from the SDK's current language code.
        val payload = KybSubmitPayload(companyData = data, locale = DiditSdk.languageCode)
        val result = withContext(Dispatchers.IO) { KybApi.kybSubmit(sessionToken, payload) }

        _isLoading.value = false
        result.onSuccess { response ->
            handleNextStepResponse(response)
        }
        result.onFailure { error ->
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[KybCoordinator] Submit failed: ${error.message}")
            }
            recoverAfterAmbiguousFailure(error, "kyb_submit")
        }
        }
    }

    // ── Private Helpers ──────────────────────────────────────────────────

    fun getSessionStepData(): SessionStepData? = _sessionData.value ?: DiditSdk.sessionStepData

    fun getFieldsConfig(): KybFieldsConfig {
        // Falls back to the SDK's session. With neither available, resolve receives null.
        val session = _sessionData.value ?: DiditSdk.sessionStepData
        return KybFieldsConfig.resolve(session?.kybRegistryFieldsConfig)
    }

    /** Document group codes required by the backend for this session. */
    fun getRequiredDocumentGroups(): List<String> {
        // Unlike getFieldsConfig, this reads only the local session and returns an empty list when
        // there is none.
        return _sessionData.value?.kybRequiredDocumentGroups ?: emptyList()
    }

    private fun handleNextStepResponse(response: NextStepResponse) {
        // The response is applied to the session before routing, so the next screen sees updated
        // data.
        updateSessionFromResponse(response)
        val nextStep = response.nextStepEnum

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[KybCoordinator] Next step: ${nextStep.value}")
        }

        // A finished step with status AWAITING_USER means associated parties are still
        // outstanding, so the flow stays inside KYB.
        if (nextStep == SessionCurrentStep.FINISHED &&
            response.status?.let { SessionStatus.fromJsonValue(it) } == SessionStatus.AWAITING_USER
        ) {
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
        } else if (nextStep.isKybStep()) {
            navigateToKybStep(nextStep)
        } else {
            // Completion gets the full response, so onResponse is used when it is set.
            completeKyb(response)
        }
    }

    private suspend fun recoverAfterAmbiguousFailure(error: Throwable, source: String) {
        // Failures that StepRecovery does not treat as ambiguous just show their message.
        if (!StepRecovery.shouldRecoverAfterPostFailure(error)) {
            _errorMessage.value = error.message
            return
        }

        val sessionData = StepRecovery.refreshCurrentStepUntilSuccess(source)
        if (sessionData != null) {
            _sessionData.value = sessionData
        }

        val nextStep = sessionData?.currentStep
        if (nextStep == null) {
            _errorMessage.value = error.message
            return
        }

        // A different KYB step means the POST took effect, so the flow moves on. Staying on the
        // same step shows the error. For example, a failed submit while on KYB_REGISTRY whose
        // refresh reports KYB_DOCUMENTS goes to DOCUMENTS.
        if (nextStep.isKybStep()) {
            if (nextStep != currentApiStep) {
                navigateToKybStep(nextStep)
            } else {
                _errorMessage.value = error.message
            }
        } else {
            completeKyb(nextStep)
        }
    }

    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Builds on the SDK's global snapshot, not the local copy. If there is no global snapshot,
        // nothing is updated.
        val current = DiditSdk.sessionStepData ?: return
        val updated = response.applyTo(current)
        DiditSdk.updateSessionStepData(updated)
        _sessionData.value = updated
    }

    /**
     * True when the session is FINISHED and either is waiting on the user or has key people that
     * are blocking.
     */
    private fun isAwaitingAssociatedParties(sessionData: SessionStepData) =
        sessionData.currentStep == SessionCurrentStep.FINISHED &&
            (sessionData.status == SessionStatus.AWAITING_USER ||
                hasBlockingKeyPeople(sessionData.keyPeoplePending))

    private fun isForwardOfCompanyAml(nextStep: SessionCurrentStep) =
        nextStep == SessionCurrentStep.KYB_DOCUMENTS ||
            nextStep == SessionCurrentStep.KYB_KEY_PEOPLE

    private fun navigateToKybStep(apiStep: SessionCurrentStep) {
        // The step is recorded and onStepChanged fires before the screen switch. A step with no
        // KYB screen falls through to completion after the listener has already been told.
        currentApiStep = apiStep
        onStepChanged?.invoke(apiStep)
        when (apiStep) {
            SessionCurrentStep.KYB_COMPANY_AML -> {
                _currentScreen.value = KybScreen.PROCESSING
            }
            SessionCurrentStep.KYB_KEY_PEOPLE -> {
                _currentScreen.value = KybScreen.KEY_PEOPLE_CONFIRMATION
            }
            SessionCurrentStep.KYB_DOCUMENTS -> {
                _currentScreen.value = KybScreen.DOCUMENTS
            }
            SessionCurrentStep.KYB_REGISTRY -> {
                _currentScreen.value = KybScreen.SEARCH
            }
            else -> {
                completeKyb(apiStep)
            }
        }
    }

    /**
     * Always reports through onComplete, even when onResponse is set.
     */
    private fun completeKyb(nextStep: SessionCurrentStep) {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[KybCoordinator] KYB flow complete, next step: ${nextStep.value}")
        }
        onComplete?.invoke(nextStep)
    }

    private fun completeKyb(response: NextStepResponse) {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[KybCoordinator] KYB flow complete, next step: ${response.nextStepEnum.value}")
        }
        // Exactly one callback fires: onResponse when it is set, otherwise onComplete with the
        // response's next step.
        val callback = onResponse
        if (callback != null) {
            callback(response)
        } else {
            onComplete?.invoke(response.nextStepEnum)
        }
    }
}
