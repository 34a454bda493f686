package me.didit.sdk.features.nfc

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.nfc.JpkiStep
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.features.nfc.jpki.JpkiPin
import me.didit.sdk.features.nfc.jpki.JpkiReadRequest
import me.didit.sdk.features.nfc.jpki.JpkiReader
import me.didit.sdk.features.nfc.models.JpkiReadResult
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.PendingSubmission
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.models.session.SubmissionVerdict
import me.didit.sdk.models.session.SessionStepRawKt.verdictFor

/**
 * NFC Step Coordinator
 * 
 * - Manages screen state for the NFC flow
 * - Handles MRZ key from session
 * - Coordinates NFC scanning (Passport or JPKI)
 * - Uploads data and handles step completion
 */
internal class NfcCoordinator : ViewModel() {
    
    // ========== State ==========
    
    // Current screen in NFC flow
    private val _currentScreen = MutableStateFlow(NfcScreen.INTRO)
    val currentScreen: StateFlow<NfcScreen> = _currentScreen.asStateFlow()
    
    // NFC bottom sheet state
    private val _showNfcSheet = MutableStateFlow(false)
    val showNfcSheet: StateFlow<Boolean> = _showNfcSheet.asStateFlow()
    
    // Current error
    private val _currentError = MutableStateFlow<NfcError?>(null)
    val currentError: StateFlow<NfcError?> = _currentError.asStateFlow()
    
    // Upload state
    private val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading.asStateFlow()

    // True while resolving a failed upload: fetching the session Step to find out whether it
    // was accepted. Lets the UI show feedback and ignore a second tap during that fetch.
    private val _isReconciling = MutableStateFlow(false)
    val isReconciling: StateFlow<Boolean> = _isReconciling.asStateFlow()
    
    // Can skip NFC (from session data)
    var allowSkip: Boolean = false
        private set
    
    // Is this a passport document (from session data)
    var isPassport: Boolean = false
        private set

    // JPKI step derived from the session's chip protocol. Null = MRZ-keyed passport read.
    var jpki: JpkiStep? = null
        private set

    // Explicit confirmation dialog state
    private val _showSkipConfirmation = MutableStateFlow(false)
    val showSkipConfirmation: StateFlow<Boolean> = _showSkipConfirmation.asStateFlow()
    
    private val _isSkipping = MutableStateFlow(false)
    val isSkipping: StateFlow<Boolean> = _isSkipping.asStateFlow()

    // Passport chip reader
    val nfcManager = NfcReaderManager()

    // JPKI card reader
    val jpkiReader = JpkiReader()

    // JPKI PINs as entered, cleared once handed to the reader
    private val _jpkiPin = MutableStateFlow("")
    val jpkiPin: StateFlow<String> = _jpkiPin.asStateFlow()

    private val _jpkiSignaturePin = MutableStateFlow("")
    val jpkiSignaturePin: StateFlow<String> = _jpkiSignaturePin.asStateFlow()
    
    // MRZ key for passport authentication
    private var mrzKey: String? = null
    
    // Callback to navigate to next step
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null

    // Set when a submission's outcome could not be determined: the next attempt must
    // reconcile via the session Step before sending again.
    private var unconfirmedUpload: Boolean = false

    // The submission that may have landed, from the POST that produced the unconfirmed state.
    private var unconfirmedSubmission: PendingSubmission? = null

    /** Whether the current document is a JPKI card. Used to pick the reader & upload path. */
    val isJpki: Boolean get() = jpki != null

    /**
     * Applies the server's latest session state to the local step (JPKI only): adopts a fresh
     * step when the session yields one, otherwise keeps the current one.
     */
    private fun adoptJpki(data: SessionStepData) {
        // A passport session never gains a JPKI step here. A session without a usable JPKI step
        // keeps the current one.
        if (isJpki) JpkiStep.of(data.chipProtocol, data.jpki)?.let { jpki = it }
    }

    /** Completes the NFC step, handing the next step to the host. */
    private fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcCoordinator] NFC step complete, next step: $step")
        }
        onComplete?.invoke(step)
    }

    /** Stops the reading sheet and its spinners after an attempt ends. */
    private fun endAttempt() {
        _showNfcSheet.value = false
        _showSkipConfirmation.value = false
        _isUploading.value = false
        _isSkipping.value = false
    }

    /**
     * Reconciles a previous upload whose outcome was not known.
     * Returns true once the step is decided, i.e. the caller must not proceed to read or POST
     * again.
     */
    private suspend fun followUnconfirmedUpload(): Boolean {
        // With nothing pending, the caller reads or posts as usual.
        if (!unconfirmedUpload) return false

        val data = StepRecovery.fetchCurrentStep("nfc_unconfirmed_upload")
        if (data == null || data.currentStep != SessionCurrentStep.NFC) {
            // Either the step has moved on, or the server can't be reached yet.
            if (data == null) {
                endAttempt()
                _currentError.value = NfcError.CannotCheck
            } else {
                unconfirmedUpload = false
                unconfirmedSubmission = null
                complete(data.currentStep)
            }
            return true
        }

        // Still on NFC: a submission that blocks a retry keeps the attempt locked.
        val submission = unconfirmedSubmission
        // A submission that blocks a retry leaves both flags set, so every attempt lands here
        // until the server resolves it.
        if (submission != null && submission.blocksRetry(data.lastSubmission)) {
            endAttempt()
            _currentError.value = NfcError.CannotCheck
            return true
        }

        // With no pending submission, as after a skip, this is never true. The flags are cleared
        // and the caller goes on to a new attempt.
        val accepted = submission?.wasAccepted(data.lastSubmission) == true
        unconfirmedUpload = false
        unconfirmedSubmission = null
        if (accepted) {
            complete(data.currentStep)
            return true
        }

        // Refreshing the JPKI step here means the new read signs the server's current challenge.
        adoptJpki(data)
        return false
    }

    /** Applies a decisive server response: the attempt is decided, so continue to what it says. */
    private fun moveOn(response: NextStepResponse) {
        // Session data is updated before the host is told, so the next screen reads the new state.
        updateSessionFromResponse(response)
        // Staying on NFC: close the sheet and spinners before handing the step back.
        if (response.nextStepEnum == SessionCurrentStep.NFC) {
            endAttempt()
        }
        complete(response.nextStepEnum)
    }

    /**
     * Decides a failed submission from the session Step, which is read unless the connection
     * failed or the device is offline.
     *
     * Returns false for a 4xx response, which the caller reports itself; true once the step
     * moved on or an error has been shown.
     */
    private suspend fun recoverAfterAmbiguousFailure(e: Throwable, stepName: String, requestId: String? = null): Boolean {
        // A 4xx is a definite rejection, not an ambiguous outcome.
        if (e is NfcApiException && e.statusCode in 400..499) return false

        val connectionFailed = StepRecovery.classify(e) == StepRecovery.PostFailureOutcome.CONNECTION_FAILED
        val context = DiditSdk.getApplicationContext()
        // With no application context, offline stays false and the Step is still read.
        val offline = context != null && !NfcApiClient.isOnline(context)

        var verdict = SubmissionVerdict.UNKNOWN
        val submission = requestId?.let { PendingSubmission(SessionCurrentStep.NFC, it) }
        // After a connection failure or while offline, no Step is read and data stays null.
        val data = if (connectionFailed || offline) {
            null
        } else {
            _isReconciling.value = true
            try {
                var data = StepRecovery.refreshCurrentStepUntilSuccess(stepName)
                // While the server reports the submission as still processing, re-check the
                // Step a limited number of times.
                var attempt = 0
                // Polling runs only while the session is still on NFC and a request id was sent. A
                // skip has no request id, so its verdict stays UNKNOWN.
                while (data != null && data.currentStep == SessionCurrentStep.NFC && requestId != null) {
                    verdict = verdictFor(data.lastSubmission, requestId)
                    submission?.blocksRetry(data.lastSubmission)
                    if (verdict != SubmissionVerdict.PROCESSING) break
                    // The post-increment lets attempts 0, 1 and 2 pause and re-fetch, and attempt
                    // 3 stops the loop. With PROCESSING_POLLS = 3 and 3_000 ms, a submission still
                    // processing adds at most three re-fetches and about 9 s.
                    if (attempt++ >= PROCESSING_POLLS) break
                    delay(PROCESSING_POLL_MS)
                    // A failed re-fetch keeps the previous Step, so the loop re-reads the same
                    // PROCESSING verdict until the poll cap ends it.
                    data = StepRecovery.fetchCurrentStep(stepName) ?: data
                }
                data
            } finally {
                _isReconciling.value = false
            }
        }
        val decided = data?.currentStep
        // The step is decided when the session left NFC, or when it is still on NFC but the server
        // accepted this request id.
        if (data != null && decided != null && (decided != SessionCurrentStep.NFC
                || submission?.wasAccepted(data.lastSubmission) == true)
        ) {
            complete(decided)
            return true
        }

        endAttempt()
        // Adopt a fresher JPKI step when one came down.
        data?.let { adoptJpki(it) }
        // No Step although the request may have gone out, or a submission that blocks a
        // retry: the next attempt must reconcile first.
        val postedOutcomeUnresolved = data == null && !connectionFailed
        unconfirmedUpload = (postedOutcomeUnresolved) ||
            (submission?.blocksRetry(data?.lastSubmission) == true)
        unconfirmedSubmission = if (unconfirmedUpload) submission else null
        // Order matters here. An open outcome reports CannotCheck before any verdict-based error
        // is considered.
        _currentError.value = when {
            unconfirmedUpload -> NfcError.CannotCheck
            verdict == SubmissionVerdict.NOT_RECEIVED -> NfcError.ConnectionFailed
            data != null -> NfcError.ServerUnavailable
            else -> NfcError.ConnectionFailed
        }
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[NfcCoordinator] $stepName failed: ${e.message}")
        }
        return true
    }

    /**
     * Refreshes the JPKI step after a failed upload. Returns true when the step has already
     * moved on (the host advances).
     */
    private suspend fun refreshJpkiChallenge(): Boolean {
        val data = StepRecovery.fetchCurrentStep("jpki_challenge") ?: return false
        if (data.currentStep != SessionCurrentStep.NFC) {
            complete(data.currentStep)
            return true
        }
        adoptJpki(data)
        return false
    }

    /** Starts reading the JPKI card once the PINs are supplied. */
    private fun startJpkiScanning(activity: Activity, step: JpkiStep) {
        // Without a usable challenge, the card is never read.
        val challenge = step.usableChallenge ?: run {
            _currentError.value = NfcError.Unknown("JPKI step without a challenge")
            return
        }

        if (!NfcAvailability.isEnabled(activity)) {
            _currentError.value = NfcError.NfcDisabled
            return
        }

        // When no PIN set can read a certificate, nothing starts, no error is shown and the
        // entered PINs are kept.
        val pins = jpkiPins(_jpkiPin.value, _jpkiSignaturePin.value) ?: return
        // Drop the PINs as soon as they're handed to the reader.
        _jpkiPin.value = ""
        _jpkiSignaturePin.value = ""

        _currentError.value = null
        _showNfcSheet.value = true
        // Each PIN is passed as the bytes of its string, using Kotlin's default UTF-8.
        jpkiReader.startReading(activity, JpkiReadRequest(challenge, pins.mapValues { it.value.toByteArray() }))
    }

    /** Stops whichever reader is active when the sheet closes, aborts, or returns a result. */
    private fun stopReading() {
        if (isJpki) jpkiReader.stopReading() else nfcManager.stopReading()
    }
    
    // ========== Public Methods ==========
    
    /**
     * Initialize coordinator with session data.
     * Call this when NFC step becomes current.
     */
    fun start(data: SessionStepData? = null) {
        // With no session data at all, every field falls back to its default and the flow is a
        // passport read with no key.
        val sessionData = data ?: DiditSdk.getSessionStepData()
        
        mrzKey = sessionData?.mrzKey
        allowSkip = sessionData?.allowNfcSkip ?: false
        isPassport = sessionData?.documentType == DocumentType.PASSPORT
        jpki = JpkiStep.of(sessionData?.chipProtocol, sessionData?.jpki)

        _currentScreen.value = NfcScreen.INTRO

        if (SdkLogger.isEnabled) {
            // Only the key's length is logged, never the key itself.
            Log.i("DiditSDK", "[NfcCoordinator] Started: mrzKey=${mrzKey?.let { "present (${it.length} chars)" } ?: "null"}, allowSkip=$allowSkip, jpki=$isJpki")
        }
    }
    
    /**
     * Check NFC hardware availability (one-shot check, does not poll).
     */
    fun checkNfcAvailability(context: Context) {
        if (!NfcAvailability.isAvailable(context)) {
            _currentError.value = NfcError.NfcNotAvailable
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[NfcCoordinator] NFC not available on this device")
            }
        } else {
            val antenna = NfcAvailability.getAntennaPosition(context)
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[NfcCoordinator] NFC antenna position: $antenna")
            }
        }
    }

    /**
     * Show the JPKI PIN entry screen.
     */
    fun showJpkiPinEntry() {
        _currentScreen.value = NfcScreen.JPKI_PIN
    }

    /** Stores the entered PIN, normalized. */
    fun onJpkiPinChange(value: String) {
        _jpkiPin.value = JpkiPin.normalizePin(value)
    }

    /** Stores the entered signature PIN, normalized. */
    fun onJpkiSignaturePinChange(value: String) {
        _jpkiSignaturePin.value = JpkiPin.normalizeSignature(value)
    }

    /** Show the intro screen. */
    fun showIntro() {
        _currentScreen.value = NfcScreen.INTRO
    }

    /**
     * Start NFC scanning. Opens the reading sheet.
     */
    fun startScanning(activity: Activity) {
        // A tap is ignored while an upload, skip or reconciliation is in flight.
        if (_isUploading.value || _isSkipping.value || _isReconciling.value) return

        if (unconfirmedUpload) {
            // The flag is set before launching, so a second tap in the meantime is caught by the
            // guard above.
            _isReconciling.value = true
            // Reconcile the earlier upload first; scan again only if it stays undecided.
            viewModelScope.launch {
                val settled = try {
                    followUnconfirmedUpload()
                } finally {
                    _isReconciling.value = false
                }
                // A false result means the flags were cleared and the reconciling flag was reset
                // in finally, so this call gets past both guards and scans.
                if (!settled) startScanning(activity)
            }
            return
        }

        if (jpki != null) {
            startJpkiScanning(activity, jpki!!)
            return
        }

        val key = mrzKey
        // An empty key is treated the same as a missing one.
        if (key.isNullOrEmpty()) {
            _currentError.value = NfcError.NoMrzKey
            return
        }

        if (!NfcAvailability.isEnabled(activity)) {
            _currentError.value = NfcError.NfcDisabled
            return
        }

        _currentError.value = null
        _showNfcSheet.value = true
        nfcManager.startReading(activity, key)
    }
    
    /**
     * Handle successful NFC read (passport path).
     */
    fun handleReadSuccess(result: NfcReadResult) {
        // The sheet closes before the upload starts. The upload spinner is set inside upload.
        _showNfcSheet.value = false
        
        viewModelScope.launch {
            uploadNfcData(result)
        }
    }

    /**
     * PINs to read each certificate with, or null when there is no JPKI step or nothing can be
     * read with the PINs given.
     */
    fun jpkiPins(pin: String, signaturePin: String): Map<JpkiCertificate, String>? {
        val step = jpki ?: return null
        return JpkiPin.pinsFor(step.requestsSignature, pin, signaturePin)
    }

    /**
     * Upload the JPKI read result.
     */
    fun handleJpkiReadSuccess(result: JpkiReadResult) {
        _showNfcSheet.value = false

        viewModelScope.launch {
            upload("jpki_upload") { token, context, requestId ->
                NfcApiClient.uploadJpki(token, result, context, requestId)
            }
        }
    }
    
    /**
     * Handle NFC read error.
     */
    fun handleReadError(error: NfcError) {
        _showNfcSheet.value = false
        _currentError.value = error
        // stopReading picks the reader from isJpki, so it must run before jpki changes.
        stopReading()

        // Log every failure except a user cancel.
        if (error != NfcError.SessionCancelled) {
            EventService.log(
                SessionEventStep.NFC_SCAN,
                mapOf(
                    "error" to "NFC_READ_FAILED",
                    "errorDetailsString" to error.toString(),
                    "mapped_error" to (error::class.simpleName ?: "Unknown")
                ),
                SessionEventComponent.NFC_READER
            )
        }
    }
    
    /**
     * Retry scanning after error.
     */
    fun retryScanning() {
        _currentError.value = null
        if (isJpki) {
            // The PINs were cleared when reading started; ask for them again.
            jpkiReader.reset()
            _currentScreen.value = NfcScreen.JPKI_PIN
        } else {
            nfcManager.reset()
        }
    }
    
    /**
     * Simulate NFC chip reading for sandbox mode by uploading a placeholder result.
     */
    fun simulateChipRead() {
        val data = DiditSdk.getSessionStepData() ?: return

        if (!data.isSandbox) return
        // Only sandbox sessions simulate, and never while an upload is running.
        if (_isUploading.value) return

        _currentError.value = null

        // The step is captured at tap time, so the coroutine builds the placeholder from the step
        // that was current then.
        val jpkiStep = jpki
        viewModelScope.launch {
            if (jpkiStep == null) uploadNfcData(NfcReadResult.SANDBOX_PLACEHOLDER)
            else {
                val read = JpkiReadResult.sandboxPlaceholder(jpkiStep)
                upload("jpki_upload") { token, context, requestId ->
                    NfcApiClient.uploadJpki(token, read, context, requestId)
                }
            }
        }
    }

    /**
     * Request to skip NFC (show confirmation dialog).
     */
    fun requestSkip() {
        // A skip request is ignored when the session doesn't allow skipping.
        if (allowSkip) {
            _showSkipConfirmation.value = true
        }
    }
    
    /**
     * Confirm skip NFC.
     */
    fun skipNfc() {
        // Both checks are repeated here, because this can be called without the dialog.
        if (!allowSkip) return
        if (_isSkipping.value) return
        
        viewModelScope.launch {
            _isSkipping.value = true
            
            try {
                // Status 0 is outside 400..499, so a missing token or context goes through
                // recovery instead of straight to UploadFailed.
                val token = DiditSdk.getSessionToken()
                    ?: throw NfcApiException("No session token", 0)
                val context = DiditSdk.getApplicationContext()
                    ?: throw NfcApiException("No application context", 0)

                // Skip is a submission too: reconcile an unconfirmed upload first.
                if (followUnconfirmedUpload()) return@launch

                val response = NfcApiClient.skipNfc(token, context)
                moveOn(response)
                
            } catch (e: NfcApiException) {
                // A skip sends no request id, so recovery has no submission to match.
                if (recoverAfterAmbiguousFailure(e, "nfc_skip")) return@launch
                endAttempt()
                _currentError.value = NfcError.UploadFailed(e.message)
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[NfcCoordinator] Skip failed: ${e.message}")
                }
            } catch (e: Exception) {
                // Recovery returns false only for a 4xx NfcApiException, so ignoring its result
                // here loses nothing.
                recoverAfterAmbiguousFailure(e, "nfc_skip")
            }
        }
    }
    
    /**
     * Dismiss NFC bottom sheet.
     */
    fun dismissSheet() {
        _showNfcSheet.value = false
        stopReading()
    }
    
    /**
     * Dismiss skip confirmation dialog.
     */
    fun dismissSkipConfirmation() {
        // The dialog stays up while a skip is in flight.
        if (!_isSkipping.value) {
            _showSkipConfirmation.value = false
        }
    }
    
    /**
     * Set callback for step completion.
     */
    fun setOnComplete(callback: (SessionCurrentStep) -> Unit) {
        onComplete = callback
    }
    
    // ========== Private Methods ==========
    
    /**
     * Upload NFC data to session API.
     */
    internal suspend fun uploadNfcData(result: NfcReadResult) {
        upload("nfc_upload") { token, context, requestId ->
            NfcApiClient.uploadNfc(token, result, context, requestId)
        }
    }

    /**
     * One upload, shared by the passport and JPKI paths: hit the server, then route to the
     * next step or back to an error screen.
     */
    internal suspend fun upload(stepName: String, request: suspend (String, Context, String) -> NextStepResponse) {
        _isUploading.value = true
        // One request id per upload, used to recognize this submission in the session Step.
        val requestId = UUID.randomUUID().toString()

        try {
            val token = DiditSdk.getSessionToken()
                ?: throw NfcApiException("No session token", 0)
            val context = DiditSdk.getApplicationContext()
                ?: throw NfcApiException("No application context", 0)

            // Reconcile an earlier unconfirmed upload before posting again.
            if (followUnconfirmedUpload()) return

            moveOn(request(token, context, requestId))
            return

        } catch (e: NfcApiException) {
            // Only a 4xx gets past recovery, and it is reported below as UploadFailed.
            if (recoverAfterAmbiguousFailure(e, stepName, requestId)) return
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[NfcCoordinator] Upload failed: ${e.message}")
            }

            // A JPKI retry needs a refreshed step; stop here if the step has moved on.
            if (isJpki && refreshJpkiChallenge()) return

            endAttempt()
            _currentError.value = NfcError.UploadFailed(e.message)
        } catch (e: Exception) {
            recoverAfterAmbiguousFailure(e, stepName, requestId)
        }
    }

    /**
     * Update session with new status.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        val current = DiditSdk.getSessionStepData() ?: return
        // Without stored session data, the response is not applied.
        DiditSdk.updateSessionStepData(response.applyTo(current))
    }

    private companion object {
        /** Re-checks of the session Step while a submission is still processing, and the pause between them. */
        const val PROCESSING_POLLS = 3
        /**
         * Three polls of 3_000 ms each cap the wait at about 9 s.
         */
        const val PROCESSING_POLL_MS = 3_000L
    }
}
