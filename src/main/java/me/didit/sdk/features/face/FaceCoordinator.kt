package me.didit.sdk.features.face

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.appcheck.AppCheckProvider
import me.didit.sdk.core.appcheck.livenessCaptureIntegrity
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.PassiveCaptureFlowKt.isActiveLivenessStep
import me.didit.sdk.features.face.models.ActiveLivenessErrorCode
import me.didit.sdk.features.face.ui.selfieIntroMode
import me.didit.sdk.features.face.ui.SelfieIntroMode
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FeatureType

/**
 * Drives the face verification step.
 *
 * The host renders [currentScreen] and forwards user actions; the
 * coordinator owns the upload manager, the active-liveness WebView state,
 * and the back-navigation rules.
 *
 * - **Passive / flashing** — native camera capture.
 * - **Active** — hosted WebView liveness page loaded from [activeLivenessUrl].
 * - **Consent pending** — biometric consent runs before the intro.
 */
class FaceCoordinator : ViewModel() {

    private var onResponse: ((NextStepResponse) -> Unit)? = null
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    private var onError: ((ErrorConfig) -> Unit)? = null
    /**
     * Fired when the face step leaves the active-liveness WebView on
     * completion or recovery.
     */
    private var onActiveLivenessTransition: (() -> Unit)? = null

    /** Fired when active liveness fails and the flow returns to the intro. */
    private var onActiveLivenessReset: (() -> Unit)? = null

    /**
     * This reads the global session data at construction; start() recomputes it from the data it
     * is given.
     */
    private val _currentScreen = MutableStateFlow(firstScreen(DiditSdk.sessionStepData))
    val currentScreen: StateFlow<FaceScreen> = _currentScreen.asStateFlow()

    /** True while the active-liveness WebView holds the screen. */
    private val _isActiveLivenessInProgress = MutableStateFlow(false)
    val isActiveLivenessInProgress: StateFlow<Boolean> = _isActiveLivenessInProgress.asStateFlow()

    /** One-shot UI feedback (e.g. camera start timeout) mapped by the host. */
    private val _errorToastMessage = MutableStateFlow<String?>(null)
    val errorToastMessage: StateFlow<String?> = _errorToastMessage.asStateFlow()

    /**
     * Like the screen, the method and the step below are read from the global session data at
     * construction: the intro reads its mode before start() runs.
     */
    var livenessMethod: LivenessMethod = DiditSdk.sessionStepData?.faceLivenessMethod ?: LivenessMethod.PASSIVE
        private set
    var workflowHasDocument: Boolean = false
        private set
    /** Snapshot of the step from construction or the last start, used for [isActiveLiveness]. */
    private var currentStep: SessionCurrentStep? = DiditSdk.sessionStepData?.currentStep
    var stepStartedAtMs: Long = SystemClock.elapsedRealtime()
        private set

    val operationScope: CoroutineScope get() = viewModelScope

    // Lazy upload manager so the ViewModel can be constructed without an
    // initialized DiditSdk context, only when actually needed.
    val uploadManager: FaceUploadManager by lazy {
        // The first access throws IllegalStateException when DiditSdk has no application context,
        // and later accesses reuse the same instance.
        val ctx = DiditSdk.applicationContext ?: error("DiditSdk not initialized")
        FaceUploadManager(ctx)
    }

    /** Retake tracking for this step. Survives across screens. */
    val retakes = CaptureRetakes()

    // ──────────────────────────────────────────────────────────────────
    // Active liveness WebView state
    // ──────────────────────────────────────────────────────────────────

    /** Hosted session URL the active-liveness WebView loads. Null until built. */
    private val _activeLivenessUrl = MutableStateFlow<String?>(null)
    val activeLivenessUrl: StateFlow<String?> = _activeLivenessUrl.asStateFlow()

    /** True once the WebView reports it is ready. */
    private val _isWebViewReady = MutableStateFlow(false)
    val isWebViewReady: StateFlow<Boolean> = _isWebViewReady.asStateFlow()

    fun onWebViewReady() { _isWebViewReady.value = true }

    /**
     * Active-liveness safety-net watchdog. While the active-liveness WebView
     * holds the screen, polls the session so a backend that moved past the
     * face step cannot strand the user on the WebView.
     */
    private var activeLivenessWatchdogJob: Job? = null

    private var livenessHandoffJob: Job? = null

    fun setOnResponse(onResponse: (NextStepResponse) -> Unit) {
        this.onResponse = onResponse
    }

    fun setOnComplete(onComplete: (SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    internal fun setOnError(onError: (ErrorConfig) -> Unit) {
        this.onError = onError
    }

    fun setOnActiveLivenessTransition(onActiveLivenessTransition: () -> Unit) {
        this.onActiveLivenessTransition = onActiveLivenessTransition
    }

    fun setOnActiveLivenessReset(onActiveLivenessReset: () -> Unit) {
        this.onActiveLivenessReset = onActiveLivenessReset
    }

    /**
     * Returns null when there is no application context or session token, and the URL is then
     * built without a handoff id.
     */
    private suspend fun requestLivenessHandoff(): String? {
        val ctx = DiditSdk.applicationContext ?: return null
        val session = DiditSdk.sessionToken ?: return null
        // FLASHING uses the flash scope; every other method, including PASSIVE, uses the active
        // scope.
        val scope = if (livenessMethod == LivenessMethod.FLASHING) "liveness_flash" else "liveness_active"
        // The integrity capture runs on the IO dispatcher, off the main thread.
        val capture = withContext(Dispatchers.IO) { livenessCaptureIntegrity(scope) }
        val client = AppCheckProvider.livenessHandoff(ctx)
        return client.requestHandoffId(session, capture)
    }

    /**
     * True when the backend advanced the session past the face step (status
     * final, or the current step is neither the face step nor a
     * backend-only step).
     */
    private fun sessionAdvancedPastFace(data: SessionStepData): Boolean {
        // A final status counts as advanced even when the current step is still the face step.
        if (data.status.isFinal()) return true
        // Backend-only steps do not count, so the WebView stays open while the backend is still
        // processing.
        return !data.currentStep.isFaceStep && !data.currentStep.isBackendOnly()
    }

    /**
     * Leaves the active-liveness WebView and completes the face step with the
     * session's current step, or [SessionCurrentStep.FINISHED] when the
     * session status is final.
     */
    private fun recoverActiveLiveness(data: SessionStepData) {
        // This guard makes recovery run at most once per WebView session, so the watchdog and the
        // error path cannot both complete the step.
        if (!_isActiveLivenessInProgress.value) return
        stopActiveLivenessWatchdog()
        onActiveLivenessTransition?.invoke()
        _isActiveLivenessInProgress.value = false
        val step = if (data.status.isFinal()) SessionCurrentStep.FINISHED else data.currentStep
        complete(step)
    }

    private fun startActiveLivenessWatchdog() {
        activeLivenessWatchdogJob?.cancel()
        activeLivenessWatchdogJob = viewModelScope.launch {
            // The in-progress flag is re-checked after the delay and again after the fetch,
            // because completion, cancel or an error may land while the coroutine is suspended;
            // without this a finished step could be completed a second time.
            while (isActive && _isActiveLivenessInProgress.value) {
                delay(3000L)
                if (!_isActiveLivenessInProgress.value) break
                // A failed fetch is not fatal: the loop waits another 3000 ms and polls again.
                val data = StepRecovery.fetchCurrentStep("active-liveness watchdog") ?: continue
                if (!_isActiveLivenessInProgress.value) break
                if (sessionAdvancedPastFace(data)) {
                    if (SdkLogger.isEnabled) {
                        Log.i(
                            "VerifyKit",
                            "[FaceCoordinator] Session advanced to ${data.currentStep.value} while the " +
                                "active-liveness webview was open, recovering",
                        )
                    }
                    recoverActiveLiveness(data)
                    break
                }
            }
        }
    }

    private fun stopActiveLivenessWatchdog() {
        activeLivenessWatchdogJob?.cancel()
        activeLivenessWatchdogJob = null
    }

    // ──────────────────────────────────────────────────────────────────
    // Lifecycle
    // ──────────────────────────────────────────────────────────────────

    fun start(data: SessionStepData? = null) {
        val d = data ?: DiditSdk.sessionStepData
        // With no session data, the method falls back to PASSIVE.
        livenessMethod = d?.faceLivenessMethod ?: LivenessMethod.PASSIVE
        currentStep = d?.currentStep
        workflowHasDocument = d?.features?.contains(FeatureType.ID_VERIFICATION.value) == true
        // elapsedRealtime is monotonic, so step timing is unaffected by wall-clock changes.
        stepStartedAtMs = SystemClock.elapsedRealtime()
        retakes.reset()
        FacePassiveEvents.startStep()
        _currentScreen.value = firstScreen(d)
        if (SdkLogger.isEnabled) {
            Log.i("VerifyKit", "[FaceCoordinator] Started: livenessMethod=${livenessMethod.value}")
        }
    }

    fun dispose() {
        stopActiveLivenessWatchdog()
        livenessHandoffJob?.cancel()
        // After this, coroutines launched on viewModelScope are cancelled before they run, so the
        // coordinator cannot be started again.
        viewModelScope.cancel()
    }

    // ──────────────────────────────────────────────────────────────────
    // Action stream (driven by the screen + the workflow controller)
    // ──────────────────────────────────────────────────────────────────

    fun consentGiven() {
        _currentScreen.value = FaceScreen.INTRO
    }

    fun requireConsent() {
        // Uploads and retakes are cleared because capture starts over after consent.
        uploadManager.reset()
        retakes.reset()
        _currentScreen.value = FaceScreen.CONSENT
    }

    fun consentEnded(response: NextStepResponse) {
        complete(response)
    }

    fun proceedFromIntro() {
        _currentScreen.value = FaceScreen.CAPTURE
    }

    fun goBack() {
        when (_currentScreen.value) {
            // Leaving capture discards the retake count for that attempt.
            FaceScreen.CAPTURE -> {
                retakes.reset()
                _currentScreen.value = FaceScreen.INTRO
            }
            // Back on CONSENT or INTRO does not change the screen here.
            FaceScreen.CONSENT,
            FaceScreen.INTRO -> Unit
        }
    }

    fun clearErrorToast() {
        _errorToastMessage.value = null
    }

    fun handleUploadSuccess(nextStep: NextStepResponse) {
        complete(nextStep)
    }

    fun handleUploadSuccess(step: SessionCurrentStep) {
        complete(step)
    }

    fun handleUploadContinue(step: SessionCurrentStep) {
        complete(step)
    }

    internal fun handleUploadFailure(config: ErrorConfig) {
        onError?.invoke(config)
    }

    fun handleCameraStartFailure() {
        // Camera unavailable — back to the intro with a timeout toast.
        _errorToastMessage.value = "face_liveness_timeout"
        // goBack only moves the screen from CAPTURE, and on any other screen just the toast is
        // set.
        goBack()
    }

    fun handleActiveLivenessComplete() {
        // The same guard as recovery: whichever of completion, watchdog or error path clears the
        // flag first wins, and later calls return here.
        if (!_isActiveLivenessInProgress.value) return

        stopActiveLivenessWatchdog()
        onActiveLivenessTransition?.invoke()
        // Clearing the flag before the revalidation request makes a watchdog loop that is already
        // suspended exit on its next check.
        _isActiveLivenessInProgress.value = false
        viewModelScope.launch {
            try {
                val api = DiditSdk.apiService
                    ?: throw Exception("API not initialized")
                val response = api.getSessionStep(DiditSdk.languageCode)

                if (!response.isSuccessful) {
                    if (SdkLogger.isEnabled) {
                        Log.e("VerifyKit", "[FaceCoordinator] Active liveness revalidation failed: ${response.code()}")
                    }
                    onActiveLivenessReset?.invoke()
                    _errorToastMessage.value = "Verification failed"
                    _currentScreen.value = FaceScreen.INTRO
                    return@launch
                }

                val raw = response.body()
                if (raw == null) {
                    if (SdkLogger.isEnabled) {
                        Log.e("VerifyKit", "[FaceCoordinator] Active liveness revalidation - empty response")
                    }
                    onActiveLivenessReset?.invoke()
                    _errorToastMessage.value = "Verification failed"
                    _currentScreen.value = FaceScreen.INTRO
                    return@launch
                }

                val sessionData = SessionStepData.from(raw)
                // The fresh session data is stored before completing, so the next step reads the
                // revalidated state.
                DiditSdk.updateSessionStepData(sessionData)
                // A final status finishes the flow even if the reported current step still names
                // the face step.
                val step = if (sessionData.status.isFinal()) {
                    if (SdkLogger.isEnabled) {
                        Log.i("VerifyKit", "[FaceCoordinator] Session is ${sessionData.status} after active liveness — finishing")
                    }
                    SessionCurrentStep.FINISHED
                } else {
                    sessionData.currentStep
                }
                complete(step)
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("VerifyKit", "[FaceCoordinator] Active liveness revalidation error: ${e.message}")
                }
                onActiveLivenessReset?.invoke()
                // The exception message itself becomes the toast text when it has one.
                _errorToastMessage.value = e.message ?: "Verification failed"
                _currentScreen.value = FaceScreen.INTRO
            }
        }
    }

    fun handleActiveLivenessError(code: String, message: String?) {
        val errorCode = ActiveLivenessErrorCode.Companion.from(code)
        if (SdkLogger.isEnabled) {
            Log.e("VerifyKit", "[FaceCoordinator] Active liveness error: ${errorCode.code} - ${message ?: "no message"}")
        }
        // The watchdog is stopped before this fetch so its own poll cannot race this one and
        // recover at the same time.
        stopActiveLivenessWatchdog()
        viewModelScope.launch {
            val data = StepRecovery.fetchCurrentStep("active-liveness error ${errorCode.code}")
            if (data != null) {
                if (sessionAdvancedPastFace(data)) {
                    if (SdkLogger.isEnabled) {
                        Log.i(
                            "VerifyKit",
                            "[FaceCoordinator] Session already at ${data.currentStep.value}, " +
                                "treating stale active-liveness error as completion",
                        )
                    }
                    recoverActiveLiveness(data)
                    return@launch
                }
                if (data.currentStep.isBackendOnly()) {
                    // Backend still processing; leave the WebView and let the
                    // watchdog settle the step.
                    if (SdkLogger.isEnabled) {
                        Log.i(
                            "VerifyKit",
                            "[FaceCoordinator] Session at backend step ${data.currentStep.value} after " +
                                "active-liveness error, waiting for it to settle",
                        )
                    }
                    // The in-progress flag is left true on purpose, because the restarted watchdog
                    // only keeps polling while it stays set.
                    onActiveLivenessTransition?.invoke()
                    startActiveLivenessWatchdog()
                    return@launch
                }
            }
            // Reached when the fetch failed or the session is still on the face step. Either way
            // the user goes back to the intro with the error's message token.
            onActiveLivenessReset?.invoke()
            _isActiveLivenessInProgress.value = false
            _errorToastMessage.value = errorCode.userMessageToken(message)
            _currentScreen.value = FaceScreen.INTRO
        }
    }

    /**
     * Forwards the full response when a response listener is set, otherwise
     * only its next step.
     */
    private fun complete(response: NextStepResponse) {
        if (SdkLogger.isEnabled) {
            Log.i("VerifyKit", "[FaceCoordinator] Face step complete, next step: ${response.nextStepEnum}")
        }
        // A response listener takes precedence, and onComplete is not called when one is set.
        val responseListener = onResponse
        if (responseListener != null) {
            responseListener.invoke(response)
            return
        }
        onComplete?.invoke(response.nextStepEnum)
    }

    private fun updateSessionFromResponse(response: NextStepResponse) {
        val current = DiditSdk.sessionStepData ?: return
        DiditSdk.updateSessionStepData(response.applyTo(current))
    }

    private fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) {
            Log.i("VerifyKit", "[FaceCoordinator] Face step complete, next step: $step")
        }
        onComplete?.invoke(step)
    }

    private fun firstScreen(data: SessionStepData?): FaceScreen =
        if (data?.biometricConsent?.isPending == true) FaceScreen.CONSENT else FaceScreen.INTRO

    /**
     * The user left the active-liveness WebView: back to the intro with a
     * cancellation toast.
     */
    fun handleActiveLivenessCancelled() {
        stopActiveLivenessWatchdog()
        _isActiveLivenessInProgress.value = false
        _errorToastMessage.value = "face_verification_cancelled"
        _currentScreen.value = FaceScreen.INTRO
    }

    fun introMode(): SelfieIntroMode = selfieIntroMode(currentStep, livenessMethod)

    // ──────────────────────────────────────────────────────────────────
    // Active-liveness WebView URL build
    // ──────────────────────────────────────────────────────────────────

    /** Session page URL with `?client=didit-sdk` and, when given, the handoff id. */
    fun buildActiveLivenessURL(handoff: String? = null): String? {
        val base = ApiConfig.sessionPageUrl() ?: run {
            if (SdkLogger.isEnabled) {
                Log.e("VerifyKit", "[FaceCoordinator] Cannot build active liveness URL - no session token")
            }
            return null
        }
        // For example, handoff "h1" gives "<base>?client=didit-sdk&handoff=h1". A null handoff
        // drops the parameter entirely.
        val handoffQuery = handoff?.let { "&handoff=$it" }.orEmpty()
        return "$base?client=didit-sdk$handoffQuery"
    }

    fun startActiveLiveness() {
        _isActiveLivenessInProgress.value = true
        // Readiness is reset so the host waits for the new WebView to report ready.
        _isWebViewReady.value = false
        startActiveLivenessWatchdog()
        // The earlier handoff job is cancelled so it cannot write a stale URL after this one.
        livenessHandoffJob?.cancel()
        // Resetting to null keeps a previous session's URL from loading before the new handoff id
        // arrives.
        _activeLivenessUrl.value = null
        livenessHandoffJob = viewModelScope.launch {
            val handoffId = requestLivenessHandoff()
            // orEmpty turns a failed build into an empty string, so null only ever means the
            // handoff request has not finished.
            _activeLivenessUrl.value = buildActiveLivenessURL(handoffId).orEmpty()
        }
    }

    fun isActiveLiveness(): Boolean = isActiveLivenessStep(currentStep, livenessMethod)
}
