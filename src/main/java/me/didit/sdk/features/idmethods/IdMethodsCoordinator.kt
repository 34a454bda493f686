package me.didit.sdk.features.idmethods

import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.features.consent.BiometricConsent
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Coordinates the ID-methods flow of the document step: which methods the country offers (a
 * document, a wallet, an ID lookup) and the screen shown. The document step owns it and starts it
 * for the selected country; choosing a document hands back to the document step through
 * [onDocumentSelected], and an answer that ends the step goes to [onResponse] or [onComplete].
 */
class IdMethodsCoordinator internal constructor(
    private val scope: CoroutineScope,
    internal val transport: IdMethodsTransport,
    private val sessionToken: () -> String?,
) {
    constructor(scope: CoroutineScope) : this(scope, IdMethodsApi, { DiditSdk.sessionToken })

    /** The screen shown; Entry lists the methods. */
    private val _screen = MutableStateFlow<IdMethodScreen>(IdMethodScreen.Entry)
    val screen: StateFlow<IdMethodScreen> = _screen.asStateFlow()

    private val _configuration = MutableStateFlow(IdMethodsConfiguration())
    val configuration: StateFlow<IdMethodsConfiguration> = _configuration.asStateFlow()

    /** True while a lookup is being sent. */
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    /** The lookup form's values by field key; kept across a retry. */
    private val _lookupValues = MutableStateFlow<Map<String, String>>(emptyMap())
    val lookupValues: StateFlow<Map<String, String>> = _lookupValues.asStateFlow()

    private val _attemptsUsed = MutableStateFlow(0)
    val attemptsUsed: StateFlow<Int> = _attemptsUsed.asStateFlow()

    /** Why the last lookup failed. */
    private val _lookupFailure = MutableStateFlow(LookupOutcome.NO_MATCH)
    val lookupFailure: StateFlow<LookupOutcome> = _lookupFailure.asStateFlow()

    /** The wallet's sign-in page, once the wallet start gave one. */
    private val _authorizeUrl = MutableStateFlow<String?>(null)
    val authorizeUrl: StateFlow<String?> = _authorizeUrl.asStateFlow()

    /** The attempt allowance the server reported with the last lookup, if any. */
    private val _reportedMaxAttempts = MutableStateFlow<Int?>(null)
    val reportedMaxAttempts: StateFlow<Int?> = _reportedMaxAttempts.asStateFlow()

    private val _lookupRetryAllowed = MutableStateFlow(false)
    val lookupRetryAllowed: StateFlow<Boolean> = _lookupRetryAllowed.asStateFlow()

    /** The Digital Credentials request (JSON) of a wallet that signs in through the OS sheet. */
    private val _digitalCredentialsRequest = MutableStateFlow<String?>(null)
    val digitalCredentialsRequest: StateFlow<String?> = _digitalCredentialsRequest.asStateFlow()

    /** The in-app wallet sign-in, null for wallets that sign in elsewhere. */
    internal val _inAppWallet = MutableStateFlow<InAppWallet?>(null)
    val inAppWallet: StateFlow<InAppWallet?> = _inAppWallet.asStateFlow()

    private val _connectIdBanks = MutableStateFlow<ConnectIdBanks>(ConnectIdBanks.Loading)
    internal val connectIdBanks: StateFlow<ConnectIdBanks> = _connectIdBanks.asStateFlow()

    /** True while the ConnectID intro is shown, before the bank list. */
    private val _connectIdIntro = MutableStateFlow(false)
    val connectIdIntro: StateFlow<Boolean> = _connectIdIntro.asStateFlow()

    /** Set while an in-app wallet action is in flight, so the polls never overlap. */
    internal var actionInFlight = false

    var onDocumentSelected: ((DocumentType) -> Unit)? = null
    var onResponse: ((NextStepResponse) -> Unit)? = null
    var onComplete: ((SessionCurrentStep) -> Unit)? = null

    private var walletProviderId: String? = null
    private var walletVerificationId: String? = null
    private var job: Job? = null

    private val entry: CountryIdMethods get() = _configuration.value.entry
    private val documentTypes: List<DocumentType> get() = _configuration.value.documentTypes

    /**
     * Starts the flow for [countryCode] with the country's [entry] methods and the document types
     * it accepts. With a single document option there is nothing to choose: that document is
     * selected at once.
     */
    fun start(entry: CountryIdMethods, countryCode: String, documentTypes: List<DocumentType>, canChangeCountry: Boolean) {
        _configuration.value = IdMethodsConfiguration(entry, countryCode, documentTypes, canChangeCountry)
        _lookupValues.value = emptyMap()
        _attemptsUsed.value = 0
        _reportedMaxAttempts.value = null
        val groups = IdMethodsModel.methodGroups(entry, documentTypes)
        val first = IdMethodsModel.initialScreen(groups)
        if (first == null) {
            val document = IdMethodsModel.allOptions(groups).single() as MethodOption.Document
            onDocumentSelected?.invoke(document.documentType)
            return
        }
        if (first is IdMethodScreen.WalletLaunch) {
            select(IdMethodsModel.allOptions(groups).single())
        } else {
            _screen.value = first
        }
    }

    /** Ends the flow when its screen leaves: back to the entry screen for the next start. */
    fun stop() {
        clearWallet()
        _isSubmitting.value = false
        _screen.value = IdMethodScreen.Entry
    }

    /** The person chose [option] on the entry (or document) screen. */
    fun select(option: MethodOption) {
        when (option) {
            is MethodOption.Document -> onDocumentSelected?.invoke(option.documentType)
            MethodOption.IdLookup -> _screen.value = IdMethodScreen.LookupForm
            is MethodOption.Wallet -> {
                if (option.provider.isComingSoon) return
                if (option.provider.id == CONNECT_ID) {
                    clearWallet()
                    _connectIdIntro.value = true
                    _screen.value = IdMethodScreen.WalletLaunch(CONNECT_ID)
                    loadConnectIdBanks()
                } else {
                    startWalletSignIn(option.provider.id)
                }
            }
        }
    }

    // ── ID lookup ────────────────────────────────────────────────────────────────────────────

    fun updateLookupValue(key: String, value: String) {
        _lookupValues.value = _lookupValues.value + (key to value)
    }

    /** The form is valid: a selfie comes first when the country asks for one (after consent). */
    fun continueFromForm() {
        if (!entry.idLookup.needsSelfie) {
            submitLookup(null)
        } else if (BiometricConsent.isPending()) {
            _screen.value = IdMethodScreen.LookupBiometricConsent
        } else {
            _screen.value = IdMethodScreen.LookupSelfieIntro
        }
    }

    fun consentGiven() {
        _screen.value = IdMethodScreen.LookupSelfieIntro
    }

    /** Consent was refused and the session moved on to [next]. */
    fun consentEnded(next: NextStepResponse) {
        advance(next)
    }

    fun backToLookupForm() {
        _screen.value = IdMethodScreen.LookupForm
    }

    fun continueToSelfieCapture() {
        _screen.value = IdMethodScreen.LookupSelfie
    }

    /** Sends the form's values, with the [selfie] (base64 JPEG) when one was taken. */
    fun submitLookup(selfie: String?) {
        if (_isSubmitting.value) return
        val token = sessionToken() ?: return
        _isSubmitting.value = true
        job = scope.launch {
            val answer = transport.submitLookup(token, _configuration.value.countryCode, _lookupValues.value, selfie)
            answer.fold({ handleLookup(token, it) }, { lookupFailed() })
            _isSubmitting.value = false
        }
    }

    private suspend fun handleLookup(token: String, response: IdLookupResponse) {
        when (response) {
            is IdLookupResponse.StepAdvanced -> advance(response.response)
            is IdLookupResponse.Pending -> {
                delay(IdMethodsApi.WALLET_STATUS_POLL_INTERVAL_MS)
                transport.lookupStatus(token).fold({ handleLookup(token, it) }, { lookupFailed() })
            }
            is IdLookupResponse.Attempt -> {
                val result = response.result
                _attemptsUsed.value = result.attemptsUsed ?: (_attemptsUsed.value + 1)
                if (result.maxAttempts != null) _reportedMaxAttempts.value = result.maxAttempts
                _lookupFailure.value = result.outcome
                val destination = IdMethodsModel.screenAfterLookup(
                    entry, documentTypes, result.nextAction, _attemptsUsed.value,
                    _reportedMaxAttempts.value, result.outcome,
                )
                when (destination) {
                    IdMethodDestination.Complete -> {
                        val envelope = result.nextStep
                        if (envelope != null) {
                            advance(envelope)
                        } else {
                            completeFromSession(result.nextStepName, result.nextAction == LookupNextAction.DECLINE)
                        }
                    }
                    is IdMethodDestination.Screen -> {
                        _lookupRetryAllowed.value = IdMethodsModel.canRetryAfterAnswer(
                            entry, documentTypes, result.outcome, result.nextAction,
                            _attemptsUsed.value, _reportedMaxAttempts.value,
                        )
                        _screen.value = destination.screen
                    }
                }
            }
        }
    }

    /** A lookup that could not be sent or read counts as a provider error. */
    private fun lookupFailed() {
        _lookupFailure.value = LookupOutcome.PROVIDER_ERROR
        _lookupRetryAllowed.value =
            IdMethodsModel.canRetryLookup(entry, _attemptsUsed.value, _reportedMaxAttempts.value)
        _screen.value = IdMethodsModel.screenAfterLookupFailure(
            entry, documentTypes, _attemptsUsed.value, _reportedMaxAttempts.value,
        )
    }

    fun retryLookup() {
        _screen.value = IdMethodScreen.LookupForm
    }

    /** Document capture instead: a single document type is chosen at once. */
    fun goToDocuments() {
        clearWallet()
        val types = documentTypes
        if (types.size == 1) {
            onDocumentSelected?.invoke(types.single())
        } else {
            _screen.value = IdMethodScreen.DocumentChooser
        }
    }

    fun goToEntry() {
        clearWallet()
        _screen.value = IdMethodScreen.Entry
    }

    // ── Wallet ──────────────────────────────────────────────────────────────────────────────

    /** Starts the wallet sign-in with [providerId]; ConnectID needs a chosen bank first. */
    fun startWalletSignIn(providerId: String) {
        clearWallet()
        walletProviderId = providerId
        _screen.value = IdMethodScreen.WalletLaunch(providerId)
        var bankId: String? = null
        if (providerId == CONNECT_ID) {
            bankId = (_connectIdBanks.value as? ConnectIdBanks.Ready)?.chosen
            if (bankId == null) {
                if (_connectIdBanks.value !is ConnectIdBanks.Ready) loadConnectIdBanks()
                return
            }
        }
        val token = sessionToken() ?: return
        val country = _configuration.value.countryCode
        job = scope.launch {
            transport.startWallet(token, providerId, country, ANDROID_DEVICE, returnUrl, bankId).fold(
                { started ->
                    walletVerificationId = started.walletVerificationId
                    _digitalCredentialsRequest.value = started.digitalCredentialsRequest
                    _authorizeUrl.value = started.authorizeUrl
                    if (started.inApp) _inAppWallet.value = InAppWallet(verificationCode = started.verificationCode)
                },
                { _screen.value = IdMethodsModel.screenAfterWalletStartFailure(providerId) },
            )
        }
    }

    /** The wallet's page opened in the browser: wait for its answer. */
    fun didOpenWallet(providerId: String) {
        val id = walletVerificationId ?: return
        val token = sessionToken() ?: return
        _screen.value = IdMethodScreen.WalletWaiting(providerId)
        job?.cancel()
        job = scope.launch {
            while (true) {
                delay(IdMethodsApi.WALLET_STATUS_POLL_INTERVAL_MS)
                val status = transport.walletStatus(token, id).getOrNull() ?: continue
                if (handleWalletAnswer(status)) return@launch
            }
        }
    }

    /** Sends the in-app wallet's personal code (and, for Mobile-ID, the phone number). */
    fun submitInAppWallet(personalCode: String, phoneNumber: String?) {
        val wallet = _inAppWallet.value ?: return
        val id = walletVerificationId ?: return
        val token = sessionToken() ?: return
        _inAppWallet.value = wallet.copy(isSubmitting = true, failed = false, personalCode = personalCode)
        job?.cancel()
        job = scope.launch {
            actionInFlight = true
            val result = transport.walletAction(token, id, WalletAction.POLL, personalCode, phoneNumber)
            actionInFlight = false
            val now = _inAppWallet.value ?: return@launch
            val done = result.fold(
                { handleWalletAction(it, now.copy(isSubmitting = false)) },
                {
                    _inAppWallet.value = now.copy(isSubmitting = false, failed = true)
                    true
                },
            )
            if (!done) runWalletActions(false, token, id)
        }
    }

    /** Cancels the in-app sign-in; the next poll sends the cancel. */
    fun cancelInAppWallet() {
        val wallet = _inAppWallet.value ?: return
        val id = walletVerificationId ?: return
        val token = sessionToken() ?: return
        _inAppWallet.value = wallet.copy(isCancelling = true)
        if (job?.isActive != true) job = scope.launch { runWalletActions(true, token, id) }
    }

    internal fun onDigitalCredentialResult(result: DigitalCredentialResult) {
        val providerId = walletProviderId ?: return
        when (result) {
            is DigitalCredentialResult.Credential -> {
                val id = walletVerificationId ?: return
                val token = sessionToken() ?: return
                _screen.value = IdMethodScreen.WalletWaiting(providerId)
                job = scope.launch {
                    val response = JsonParser.parseString(result.credentialJson).asJsonObject
                    val answer = transport.walletAction(token, id, WalletAction.POLL, null, null, response)
                    answer.fold(
                        { handleWalletAnswer(it) },
                        { _screen.value = IdMethodScreen.WalletFailed(providerId) },
                    )
                    _digitalCredentialsRequest.value = null
                }
            }
            DigitalCredentialResult.Cancelled -> walletFailed(providerId, WalletFailure.CANCELLED)
            DigitalCredentialResult.NoCredential -> walletFailed(providerId, WalletFailure.NOT_STARTED)
            // The sheet went away without an answer: the launch screen stays, to try again.
            DigitalCredentialResult.Interrupted -> Unit
        }
    }

    private fun walletFailed(providerId: String, failure: WalletFailure) {
        _digitalCredentialsRequest.value = null
        _screen.value = IdMethodScreen.WalletFailed(providerId, failure)
    }

    /**
     * Applies an in-app wallet answer to [now]. True when the sign-in is over (finished, cancelled
     * or moved on), so the polling stops.
     */
    internal suspend fun handleWalletAction(answer: WalletStatusSnapshot, now: InAppWallet): Boolean {
        if (answer !is WalletActionResult.Answer) return handleWalletAnswer(answer)
        val code = answer.verificationCode ?: now.verificationCode
        if (now.isCancelling) {
            if (!answer.completed) return false
            // Cancelled: back to the personal-code form with what was typed.
            _inAppWallet.value = InAppWallet(personalCode = now.personalCode)
            return true
        }
        if (!answer.completed) {
            _inAppWallet.value = now.copy(verificationCode = code, failed = false)
            return false
        }
        _inAppWallet.value = now.copy(verificationCode = code, isFinished = true)
        val id = walletVerificationId ?: return true
        val token = sessionToken() ?: return true
        transport.walletStatus(token, id).onSuccess { handleWalletAnswer(it) }
        return true
    }

    /** Applies a wallet status (or a step the session moved on to). True when it is final. */
    private suspend fun handleWalletAnswer(answer: WalletStatusSnapshot): Boolean {
        val providerId = walletProviderId ?: return true
        when (answer) {
            is WalletStatusResult.StepAdvanced -> notifyWalletStatusAdvanced(this, answer)
            is WalletActionResult.StepAdvanced -> notifyWalletActionAdvanced(this, answer)
            is WalletActionResult.Answer -> return answer.completed
            is WalletStatusResult.Status -> {
                when (val destination = IdMethodsModel.screenAfterWallet(entry, documentTypes, answer.nextAction, providerId, answer.outcome)) {
                    IdMethodDestination.Complete ->
                        handleWalletStatus(answer.nextAction == WalletNextAction.DECLINE, answer, providerId)
                    is IdMethodDestination.Screen -> {
                        if (destination.screen is IdMethodScreen.WalletWaiting) return false
                        _screen.value = destination.screen
                    }
                }
            }
        }
        return true
    }

    /** Shows the wallet's confirmation for a moment before the step ends. */
    internal suspend fun showConfirmation(providerId: String) {
        _screen.value = IdMethodScreen.WalletConfirmed(providerId)
        awaitDelay(CONFIRMATION_MILLIS)
    }

    /**
     * Ends the step at [currentStep], or at the step the session reports when the answer named
     * none. A declined answer with no step to go to shows the declined screen.
     */
    internal suspend fun completeFromSession(currentStep: String?, declined: Boolean) {
        val next = currentStep?.let { SessionCurrentStep.from(it) } ?: refreshIdMethodsStep()?.currentStep
        if (next != null) {
            onComplete?.invoke(next)
        } else if (declined) {
            val method = if (walletProviderId != null) IdVerificationMethod.WALLET else IdVerificationMethod.ID_LOOKUP
            _screen.value = IdMethodScreen.Declined(method, walletProviderId)
        }
    }

    private fun advance(response: NextStepResponse) {
        onResponse?.invoke(response) ?: onComplete?.invoke(response.nextStepEnum)
    }

    // ── ConnectID ───────────────────────────────────────────────────────────────────────────

    fun loadConnectIdBanks() {
        _connectIdBanks.value = ConnectIdBanks.Loading
        scope.launch {
            _connectIdBanks.value = transport.connectIdBanks().fold(
                { ConnectIdBanks.Ready(it) },
                { ConnectIdBanks.Failed },
            )
        }
    }

    fun continueToConnectIdBanks() {
        _connectIdIntro.value = false
        if (_connectIdBanks.value is ConnectIdBanks.Failed) loadConnectIdBanks()
    }

    internal fun chooseConnectIdBank(bank: ConnectIdBank) {
        val ready = _connectIdBanks.value as? ConnectIdBanks.Ready ?: return
        _connectIdBanks.value = ready.copy(chosen = bank.id)
        startWalletSignIn(CONNECT_ID)
    }

    fun chooseAnotherConnectIdBank() {
        clearWallet()
        walletProviderId = CONNECT_ID
        val ready = _connectIdBanks.value as? ConnectIdBanks.Ready
        if (ready != null) _connectIdBanks.value = ready.copy(chosen = null) else loadConnectIdBanks()
        _screen.value = IdMethodScreen.WalletLaunch(CONNECT_ID)
    }

    private fun clearWallet() {
        job?.cancel()
        job = null
        actionInFlight = false
        walletProviderId = null
        walletVerificationId = null
        _authorizeUrl.value = null
        _digitalCredentialsRequest.value = null
        _inAppWallet.value = null
    }

    companion object {
        /** The provider id of the Australian bank sign-in. */
        const val CONNECT_ID = "connectid"

        private const val CONFIRMATION_MILLIS = 1500L

        private val ANDROID_DEVICE = WalletDevice("mobile")

        private val returnUrl: String get() = ApiConfig.webUrl + "/sdk-result"

        /** The session moved on during an in-app wallet action. Returns Unit, as the lambda group reads it. */
        @JvmStatic
        @JvmName("notifyWalletActionAdvanced")
        internal fun notifyWalletActionAdvanced(coordinator: IdMethodsCoordinator, result: WalletActionResult.StepAdvanced): Any {
            coordinator.advance(result.response)
            return Unit
        }

        /** The session moved on while the wallet's status was polled. Returns Unit, as the lambda group reads it. */
        @JvmStatic
        @JvmName("notifyWalletStatusAdvanced")
        internal fun notifyWalletStatusAdvanced(coordinator: IdMethodsCoordinator, result: WalletStatusResult.StepAdvanced): Any {
            coordinator.advance(result.response)
            return Unit
        }
    }
}
