package me.didit.sdk.ui.flow

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.SessionData
import me.didit.sdk.VerificationError
import me.didit.sdk.VerificationResult
import me.didit.sdk.VerificationStatus
import me.didit.sdk.core.localization.CopyOverrides
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.core.network.ConnectionTrouble
import me.didit.sdk.core.network.ConnectivityMonitor
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.InsufficientCredits
import me.didit.sdk.core.network.SessionStatusMonitor
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.ConnectivityMonitorKt
import me.didit.sdk.core.state.FeatureTrackingState
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.core.utils.SessionCaptureFiles
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.kyb.hasBlockingKeyPeople
import me.didit.sdk.models.session.CompletionDisplayMode
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Coordinator for the verification flow.
 */
internal class VerificationCoordinator : ViewModel() {

    // =========================================================================
    // State
    // =========================================================================

    private val _flowState = MutableStateFlow<FlowState>(FlowState.Start)
    val flowState: StateFlow<FlowState> = _flowState.asStateFlow()

    private val _currentApiStep = MutableStateFlow(SessionCurrentStep.OCR)
    val currentApiStep: StateFlow<SessionCurrentStep> = _currentApiStep.asStateFlow()

    private val _features = MutableStateFlow<List<FeatureType>>(emptyList())
    val features: StateFlow<List<FeatureType>> = _features.asStateFlow()

    private val _currentFeatureIndex = MutableStateFlow(0)
    val currentFeatureIndex: StateFlow<Int> = _currentFeatureIndex.asStateFlow()

    private val _sessionStatus = MutableStateFlow(SessionStatus.IN_PROGRESS)
    val sessionStatus: StateFlow<SessionStatus> = _sessionStatus.asStateFlow()

    private val _completionDisplayMode = MutableStateFlow(CompletionDisplayMode.DECISION)
    val completionDisplayMode: StateFlow<CompletionDisplayMode> = _completionDisplayMode.asStateFlow()

    private val _errorConfig = MutableStateFlow<ErrorConfig?>(null)
    val errorConfig: StateFlow<ErrorConfig?> = _errorConfig.asStateFlow()

    private val _isComplete = MutableStateFlow(false)
    val isComplete: StateFlow<Boolean> = _isComplete.asStateFlow()

    private val _result = MutableStateFlow<VerificationResult?>(null)
    val result: StateFlow<VerificationResult?> = _result.asStateFlow()

    // Track if user has already seen the start screen.
    private val _startScreenShown = MutableStateFlow(false)
    val startScreenShown: StateFlow<Boolean> = _startScreenShown.asStateFlow()

    // Feature names from session
    private var featureNames: List<String> = emptyList()

    // Feature indices whose transition screen the user has already proceeded past.
    private val acknowledgedTransitions = mutableSetOf<Int>()

    // Reports backend processing changes of the session.
    private val sessionStatusMonitor = SessionStatusMonitor()

    /**
     * The index may equal the list size after FINISHED, so it is checked against the size before
     * use.
     */
    fun isCurrentFeature(type: FeatureType) = run {
        val i = _currentFeatureIndex.value
        i < _features.value.size && _features.value[i] == type
    }

    // Connectivity state; restores the flow once the network is back.
    private val connectivity =
        ConnectivityMonitor(viewModelScope, onRestored = ::restoreAfterOffline)
    val isOffline = connectivity.isOffline
    val isCheckingConnection = connectivity.isChecking
    val hasNoNetwork = connectivity.noNetwork

    // Unregisters the network callback set up in startConnectivityMonitor.
    private var stopNetworkWatch: (() -> Any?)? = null

    // Collects transport failures and answers reported by backend services.
    private var connectionHints: Job? = null

    // Step to enter once the start or resubmit info screen is left.
    private var pendingApiStep: SessionCurrentStep? = null

    // True while the backend is processing between steps.
    //   • `backendProcessingStep == null`  — transition begun by the SDK itself
    //     (`beginBackendTransition()`).
    //   • `backendProcessingStep != null`  — the step the monitor reported as
    //     processing; reconciled when processing ends.
    private val _isBackendProcessing = MutableStateFlow(false)
    val isBackendProcessing: StateFlow<Boolean> = _isBackendProcessing.asStateFlow()
    private var backendProcessingStep: String? = null

    // Flow state when backend processing started; any other flow state ends it.
    private var backendProcessingFlowState: FlowState? = null
    private var outOfCredits = false

    // The step whose answer is in flight while awaiting the backend decision;
    // a poll result still on this step is not taken as resolved.
    private var parkedAnswerStep: SessionCurrentStep? = null

    // Handles to the in-flight jobs so a newer one can cancel them.
    private var backendDecisionPoll: Job? = null
    private var backendProcessingWatchdog: Job? = null
    private var faceFamilySettle: Job? = null

    // Step counter for creating unique FlowState.Step values
    private var stepCounter = 0

    // Feature index the flow was resumed at
    var resumedAt = 0
        private set

    init {
        // Initialize from session state
        initializeFromSessionState()

        // Leaving the flow state that backend processing started on ends the hold.
        viewModelScope.launch {
            // Ends the hold on any flow state other than the one recorded when it began. This also
            // covers states set by awaitBackendDecision, showError and navigation.
            _flowState.collect { newState ->
                if (_isBackendProcessing.value && newState != backendProcessingFlowState) resetBackendProcessing()
            }
        }

        // Any credit refusal ends the attempt: an error is shown, and the flag
        // suppresses any later error.
        viewModelScope.launch {
            InsufficientCredits.refusals
                .collect {
                    showError(ErrorConfig.NOT_AVAILABLE)
                    // The error is shown before the flag is set; in the other order showError
                    // would return early and no error would appear.
                    outOfCredits = true
                }
        }
    }

    // =========================================================================
    // Public API
    // =========================================================================

    fun proceedFromStart() {
        _startScreenShown.value = true
        // pendingApiStep is consumed once; after a retry it is null and the current step is
        // entered again.
        val step = pendingApiStep ?: _currentApiStep.value
        pendingApiStep = null
        _currentApiStep.value = step

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Proceeding from start to step: $step")
        }

        navigateToStepWithTransitionCheck(step)
    }

    /**
     * Proceeds from the resubmit info card to the step the session was rejected on.
     */
    fun proceedFromResubmitInfo() {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Proceeding from resubmit info to the step to redo")
        }
        // Reuses the start path, which takes the step primed in pendingApiStep.
        proceedFromStart()
    }

    /**
     * Proceeds from a transition screen to the actual step of the next feature.
     */
    fun proceedFromTransition(step: SessionCurrentStep) {
        // Mark the node we transitioned INTO as acknowledged.
        acknowledgedTransitions.add(_currentFeatureIndex.value)
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Proceeding from transition to step: $step")
        }
        // stepCounter makes each Step value distinct, so re-entering the same step still emits;
        // StateFlow drops a value equal to the current one.
        _flowState.value = FlowState.Step(step, stepCounter++)
    }

    /**
     * If [step] lands on a feature node the user has not yet acknowledged,
     * shows the transition screen for the node's position in the flow instead
     * of its first step; otherwise enters the step directly.
     */
    private fun navigateToStepWithTransitionCheck(step: SessionCurrentStep) {
        val index = _currentFeatureIndex.value
        val position = FeatureTypeKt.nodePosition(_features.value, index)
        // A transition screen only appears for nodes at position index 2 or higher, when the step
        // belongs to that node's feature, and once per index.
        if (position != null && position.index >= 2 &&
            FeatureType.forStep(step, _features.value) == position.feature &&
            index !in acknowledgedTransitions
        ) {
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[Coordinator] Showing transition screen for $step (node ${position.index} of ${position.total})")
            }
            _flowState.value = FlowState.Transition(step, position.index)
        } else {
            _flowState.value = FlowState.Step(step, stepCounter++)
        }
    }

    fun handleStepComplete(step: SessionCurrentStep) {
        val previousStep = _currentApiStep.value

        // A face step handed off to backend face-family processing: ride the
        // backend settle instead of navigating.
        if (step.isFaceFamilyProcessing && previousStep.isFaceStep) {
            handleFaceFamilyProcessing(step)
            return
        }

        // The count is raised before updateFeatureIndex reads it, so a second feature of the same
        // type resolves to its own index rather than the first one.
        FeatureTrackingState.incrementCompleted(previousStep)

        if (step != previousStep) {
            // An empty id is sent when there is no session data.
            val sessionId = DiditSdk.sessionStepData?.sessionId ?: ""
            EventService.sendEvent(
                SessionEventType.STEP_RENDERED,
                SessionEventComponent.PRIMARY_BUTTON,
                SessionEventStep.START_KYC,
                mapOf(
                    "step" to step.value,
                    "previousStep" to previousStep.value,
                    "sessionId" to sessionId
                )
            )
        }

        _currentApiStep.value = step
        updateFeatureIndex(step)

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Step complete, next step: $step")
        }

        // An awaiting-user status routes to key people whatever the next step is.
        val status = DiditSdk.sessionStepData?.status
        if (status == SessionStatus.AWAITING_USER) {
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[Coordinator] Awaiting users after step completion, routing to KYB")
            }
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            return
        }

        // The backend still has to decide: wait for it before navigating.
        if (step.isPendingBackendAnalysis(status)) {
            // The step just answered is parked so that its echo from the server is not taken as
            // the decision.
            awaitBackendDecision(readNow = true, inFlightStep = previousStep)
            return
        }

        if (step == SessionCurrentStep.FINISHED || step.isBackendOnly) {
            // Status is copied only when session data exists; otherwise the current value is kept.
            DiditSdk.sessionStepData?.let { _sessionStatus.value = it.status }
            showDone()
            return
        }

        navigateToStepWithTransitionCheck(step)
    }

    /**
     * The face-family user leg just finished and the backend owns the next phase.
     * Advances the feature index, shows the in-place backend transition and waits
     * for the backend to settle on the next step, which is then completed.
     */
    private fun handleFaceFamilyProcessing(backendStep: SessionCurrentStep) {
        val previousStep = _currentApiStep.value
        val previousFeature = FeatureType.forStep(previousStep, _features.value)
        val nextFeature = FeatureType.forStep(backendStep, _features.value)
        // Face-family processing inside the same feature is not a completed feature, so the count
        // is raised only when the feature type changes.
        if (nextFeature != previousFeature) {
            FeatureTrackingState.incrementCompleted(previousStep)
        }

        _currentApiStep.value = backendStep
        updateFeatureIndex(backendStep)

        // Replace any monitor-driven hold with an SDK-begun transition.
        if (_isBackendProcessing.value) resetBackendProcessing()
        beginBackendTransition()

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Face-family processing (${backendStep.value}), riding backend settle")
        }

        faceFamilySettle?.cancel()
        faceFamilySettle = viewModelScope.launch {
            val settledStep = awaitSettledStep()
            // The settled step goes through the normal completion path, with backendStep now as
            // the previous step.
            handleStepComplete(settledStep)
        }
    }

    /**
     * Polls the server's current step up to 30 times, one second apart, until it
     * is no longer face-family processing. A final status or running out of
     * attempts ends at FINISHED.
     */
    private suspend fun awaitSettledStep(): SessionCurrentStep {
        // Waits for about 30 seconds at most. A null fetch is retried, and running out of attempts
        // counts as FINISHED.
        repeat(30) {
            val status = StepRecovery.fetchCurrentStep("face_family_backend_settle")
            if (status?.status?.isFinal == true) return SessionCurrentStep.FINISHED
            if (status != null && !status.currentStep.isFaceFamilyProcessing) return status.currentStep
            delay(1000)
        }
        return SessionCurrentStep.FINISHED
    }

    fun beginBackendTransition() {
        // Repeated calls keep the flow state recorded by the first call.
        if (_isBackendProcessing.value) return
        backendProcessingStep = null
        backendProcessingFlowState = _flowState.value
        _isBackendProcessing.value = true
    }


    fun handleStepResponse(response: NextStepResponse) {
        val current = DiditSdk.sessionStepData

        if (current != null) {
            // The session data is updated first so resolvedStatus below reads the status this
            // response carried.
            DiditSdk.updateSessionStepData(response.applyTo(current))
        }

        val previousStep = _currentApiStep.value
        val nextStep = response.nextStepEnum

        // Backend face step: ride the settle to the server's returned step.
        if (nextStep.isFaceFamilyProcessing && previousStep.isFaceStep) {
            handleFaceFamilyProcessing(nextStep)
            return
        }

        // Completion is counted when the same step comes back or the feature type changes. Moving
        // between steps of one feature does not count.
        if (nextStep == previousStep ||
            FeatureType.forStep(nextStep, _features.value) != FeatureType.forStep(previousStep, _features.value)
        ) {
            FeatureTrackingState.incrementCompleted(previousStep)
        }

        _currentApiStep.value = nextStep
        updateFeatureIndex(nextStep)

        val status = response.status?.let { SessionStatus.fromJsonValue(it) }
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Step response, next step: $nextStep, status: $status")
        }

        // Unlike handleStepComplete, awaiting users routes to key people only when the next step
        // is FINISHED.
        if (nextStep == SessionCurrentStep.FINISHED && status == SessionStatus.AWAITING_USER) {
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            return
        }

        // Same gate as `handleStepComplete`, preferring the session's stored status.
        val resolvedStatus = DiditSdk.sessionStepData?.status ?: status
        if (nextStep.isPendingBackendAnalysis(resolvedStatus)) {
            awaitBackendDecision(readNow = true, inFlightStep = previousStep)
            return
        }

        if (nextStep == SessionCurrentStep.FINISHED || nextStep.isBackendOnly) {
            // Takes the stored status, then the response's, then keeps the current value.
            _sessionStatus.value = DiditSdk.sessionStepData?.status ?: status ?: _sessionStatus.value
            showDone()
            return
        }

        navigateToStepWithTransitionCheck(nextStep)
    }

    fun showError(config: ErrorConfig) {
        // A credit refusal is a terminal outcome: no later error replaces it.
        if (outOfCredits) return
        if (SdkLogger.isEnabled()) {
            Log.e("DiditSDK", "[Coordinator] Showing error: ${config.kind} ${config.title ?: ""}")
        }
        _errorConfig.value = config
        _flowState.value = FlowState.Error
    }

    fun retry() {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Retrying from error")
        }
        // Records where the flow resumes before returning to the start screen.
        resumedAt = _currentFeatureIndex.value
        _errorConfig.value = null
        _flowState.value = FlowState.Start
    }

    fun cancel() {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Verification cancelled")
        }
        finish(VerificationResult.Cancelled(sessionData))
    }

    fun completeVerification(status: SessionStatus = SessionStatus.APPROVED) {
        _sessionStatus.value = status
        showDone()
    }

    fun finishWithSuccess() {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Finishing with success: ${sessionData.status}")
        }
        finish(VerificationResult.Completed(sessionData))
    }

    fun finishWithError(error: VerificationError) {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled()) {
            Log.e("DiditSDK", "[Coordinator] Finishing with error: ${error.message}")
        }
        finish(VerificationResult.Failed(error, sessionData))
    }

    fun checkConnection() {
        connectivity.check()
    }

    fun tryConnectionAgain() {
        connectivity.tryAgain()
    }

    /** Exits the flow with a network error. */
    fun exitOffline() {
        finishWithError(VerificationError.NetworkError)
    }

    fun updateSessionStatus(status: SessionStatus) {
        _sessionStatus.value = status
    }

    fun isFeatureCompleted(type: FeatureType): Boolean {
        val index = _features.value.indexOf(type)
        // indexOf finds the first feature of a type only, so with repeated types this reports on
        // the first occurrence.
        return index >= 0 && index < _currentFeatureIndex.value
    }

    public override fun onCleared() {
        super.onCleared()
        if (SdkLogger.isEnabled()) {
            Log.d("DiditSDK", "[Coordinator] ViewModel cleared")
        }
        stopBackendMonitor()
        stopConnectivityMonitor()
        FeatureTrackingState.reset()
    }

    // Transport failures and answers from backend services feed the
    // connectivity state; the system network callback is watched as well.
    private fun startConnectivityMonitor() {
        // Hints and answers are collected by one parent job, so cancelling connectionHints stops
        // both.
        connectionHints = viewModelScope.launch {
            // Any backend reply counts as an answer.
            launch {
                ConnectionTrouble.answers.collect { connectivity.reportAnswer() }
            }
            ConnectionTrouble.hints.collect { hint -> connectivity.reportConnectionTrouble(hint) }
        }
        // Stays null with no application context, and no network callback is registered then.
        stopNetworkWatch =
            DiditSdk.applicationContext?.let { ConnectivityMonitorKt.watchNetwork(it, connectivity) }
    }

    // =========================================================================
    // Backend status monitor
    // =========================================================================

    private fun startBackendMonitor() {
        sessionStatusMonitor.start { isProcessing, step -> handleBackendProcessing(isProcessing as Boolean, step as String?) }
    }

    private fun stopBackendMonitor() {
        sessionStatusMonitor.stop()
        // Stopping the monitor also clears any hold and its watchdog.
        resetBackendProcessing()
    }

    private fun stopConnectivityMonitor() {
        connectionHints?.cancel(); connectionHints = null
        stopNetworkWatch?.invoke(); stopNetworkWatch = null
        connectivity.stop()
    }

    /**
     * Applies a processing change reported by the backend monitor. While the
     * backend decision is awaited, the end of processing re-reads it at once;
     * otherwise processing starts or ends the backend processing hold.
     */
    private fun handleBackendProcessing(isProcessing: Boolean, step: String?) {
        // While the decision is awaited, a start of processing is ignored and an end re-reads the
        // decision at once.
        if (_flowState.value == FlowState.AwaitingDecision) {
            if (!isProcessing) {
                awaitBackendDecision(readNow = true)
                return
            }
        } else if (isProcessing) {
            // Only the first start is recorded; later starts keep the original step and flow
            // state. The watchdog runs only for monitor-driven holds, not for SDK-begun ones.
            if (!_isBackendProcessing.value) {
                backendProcessingStep = step
                backendProcessingFlowState = _flowState.value
                _isBackendProcessing.value = true
                startBackendProcessingWatchdog()
                return
            }
        } else if (_isBackendProcessing.value && backendProcessingStep != null) {
            // Only the end of processing for the current step ends the hold.
            if (step != null && step != _currentApiStep.value.value) return
            resetBackendProcessing()
        }
    }

    // While the hold lasts, re-reads the current step every 3 s in case the
    // end of processing is never reported.
    private fun startBackendProcessingWatchdog() {
        backendProcessingWatchdog?.cancel()
        backendProcessingWatchdog = viewModelScope.launch {
            // The delay comes first, and the loop stops once the hold ends. resetBackendProcessing
            // also cancels it directly.
            while (_isBackendProcessing.value) {
                delay(3000)
                readBackendProcessing("backend_processing_watchdog")
            }
        }
    }

    // Ends the hold once the server reports the current step again or FINISHED.
    private suspend fun readBackendProcessing(reason: String) {
        val data = StepRecovery.fetchCurrentStep(reason) ?: return
        val step = data.currentStep
        // A backend-only step means processing is still going, so the hold stays.
        if (step.isBackendOnly) return
        if (step == _currentApiStep.value || step == SessionCurrentStep.FINISHED) {
            resetBackendProcessing()
        }
    }

    private fun restoreAfterOffline() {
        sessionStatusMonitor.reconnectIfDown()
        // Awaiting the decision is resumed with an immediate read instead of the processing check.
        if (_flowState.value == FlowState.AwaitingDecision) {
            awaitBackendDecision(readNow = true)
            return
        }
        viewModelScope.launch {
            readBackendProcessing("back_online")
        }
    }

    // =========================================================================
    // Internal
    // =========================================================================

    /**
     * Ends the backend processing hold and stops its watchdog.
     */
    fun resetBackendProcessing() {
        backendProcessingWatchdog?.cancel()
        backendProcessingWatchdog = null
        backendProcessingStep = null
        backendProcessingFlowState = null
        _isBackendProcessing.value = false
    }

    /**
     * Updates feature index based on current step:
     *  - Known type → the feature of that type at the position given by the
     *    completed count for the step (capped at the last one).
     *  - UNKNOWN type → the feature named by the session's `currentStepName`
     *    when it names a feature, else the first UNKNOWN-type feature at or
     *    after the current index.
     */
    private fun updateFeatureIndex(step: SessionCurrentStep) {
        val type = FeatureType.forStep(step, _features.value)

        if (type == null) {
            // Handle FINISHED step - complete all features
            if (step == SessionCurrentStep.FINISHED) {
                // FINISHED sets the index past the last feature, so every feature counts as
                // completed and no feature is current.
                _currentFeatureIndex.value = _features.value.size
            }
            return
        }

        val currentStepData = DiditSdk.sessionStepData
        // The session's step name is used only when the session's stored step is this step.
        val currentStepName = if (currentStepData?.currentStep == step) currentStepData.currentStepName else null

        val indices = _features.value.indices.filter { _features.value[it] == type }
        val newIndex: Int = when {
            type != FeatureType.UNKNOWN -> {
                val completedCount = FeatureTrackingState.getCompletedCount(step)
                // The completed count for the step picks which occurrence of a repeated type is
                // active. With features of this type at indices 1 and 3, a count of 0 picks 1 and
                // a count of 1 or more picks 3, capped at the last one.
                indices.getOrNull(minOf(completedCount, indices.size - 1)) ?: -1
            }
            // featureNames and _features come from the same parsed list, so an index in one is the
            // same feature in the other.
            currentStepName != null && currentStepName in featureNames ->
                featureNames.indexOf(currentStepName)
            else -> indices.firstOrNull { it >= _currentFeatureIndex.value } ?: -1
        }

        // When nothing matches (-1), the previous index is kept.
        if (newIndex >= 0) {
            _currentFeatureIndex.value = newIndex
            if (SdkLogger.isEnabled()) {
                Log.d("DiditSDK", "[Coordinator] Feature index updated to $newIndex (${type.label})")
            }
        }
    }

    private fun showDone() {
        // Ends capture files and connectivity watching before the done screen.
        SessionCaptureFiles.end()
        stopConnectivityMonitor()
        _flowState.value = FlowState.Done
    }

    private fun finish(result: VerificationResult) {
        // The pending decision poll is cancelled so it cannot route the flow after the result is
        // set.
        backendDecisionPoll?.cancel()
        faceFamilySettle?.cancel()
        stopConnectivityMonitor()
        SessionCaptureFiles.end()
        _result.value = result
        _isComplete.value = true
    }

    private fun buildSessionData(): SessionData {
        // Any status other than approved or declined is reported as pending.
        val status = when (_sessionStatus.value) {
            SessionStatus.APPROVED -> VerificationStatus.APPROVED
            SessionStatus.DECLINED -> VerificationStatus.DECLINED
            else -> VerificationStatus.PENDING
        }
        return SessionData(
            DiditSdk.sessionStepData?.sessionId ?: "",
            status
        )
    }

    /** Current progress (0.0 to 1.0), halfway through the active node. */
    val progressPercentage: Float
        get() {
            val total = _features.value.size
            if (total == 0) return 0f
            val current = _currentFeatureIndex.value
            val stepWeight = 1f / total
            // A node counts as half done while active. For example, 4 features at index 1 give
            // 0.25 + 0.125 = 0.375.
            return (current.toFloat() * stepWeight + stepWeight / 2f).coerceAtMost(1f)
        }

    /** Handles a KYB step change: the step is set directly. */
    fun handleKybStepChanged(step: SessionCurrentStep) {
        _currentApiStep.value = step
        updateFeatureIndex(step)
        if (_isBackendProcessing.value) resetBackendProcessing()
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] KYB step changed to: ${step.value}")
        }
    }

    private fun initializeFromSessionState() {
        val data = DiditSdk.sessionStepData
        if (data == null) {
            if (SdkLogger.isEnabled()) {
                Log.w("DiditSDK", "[Coordinator] No session data available")
            }
            _flowState.value = FlowState.Start
            return
        }

        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Initializing from session: step=${data.currentStep}, status=${data.status}")
        }

        // Monitor the backend and connectivity for the whole flow.
        startBackendMonitor()
        // Both monitors start only when session data exists; with no session data neither runs.
        startConnectivityMonitor()

        // Parse features from session data
        val parsedFeatures = FeatureType.parseFeatures(data.features)
        _features.value = parsedFeatures.map { it.second }
        featureNames = parsedFeatures.map { it.first }

        if (SdkLogger.isEnabled()) {
            Log.d("DiditSDK", "[Coordinator] Parsed features: ${_features.value.map { it.label }}")
        }

        // Set initial step and feature index
        _currentApiStep.value = data.currentStep
        updateFeatureIndex(data.currentStep)
        // Seed the screen counter when the session entered mid-flow.
        resumedAt = if (data.status == SessionStatus.IN_PROGRESS) _currentFeatureIndex.value else 0

        // Apply white-label theme
        ThemeManager.applyWhiteLabel(data.whiteLabel)

        // Surface the completion page's presentation mode
        _completionDisplayMode.value = data.whiteLabel?.completionDisplayMode ?: CompletionDisplayMode.DECISION

        // Apply localization copy overrides for the SDK language.
        val overrides = data.whiteLabel?.copyOverrides
        // Falls back to the device locale when the configuration gives no language.
        val language = DiditSdk.configuration?.languageLocale ?: SupportedLanguage.fromDeviceLocale()
        CopyOverrides.apply(overrides, language, data.whiteLabel?.appName, data.features)

        // Determine initial flow state
        when {
            data.status.isExpired -> {
                // Session expired - show error
                if (SdkLogger.isEnabled()) {
                    Log.w("DiditSDK", "[Coordinator] Session is expired")
                }
                _errorConfig.value = ErrorConfig.SESSION_EXPIRED
                _flowState.value = FlowState.Error
            }
            // Called for its routing side effects. Expiry is checked before it, and resubmit and
            // skip-welcome only after it.
            routeSessionWithoutUserStep(data) -> Unit
            // Resubmitted: show what has to be redone.
            data.status == SessionStatus.RESUBMITTED && !data.resubmitReasons.isNullOrEmpty() -> {
                if (SdkLogger.isEnabled()) {
                    Log.i("DiditSDK", "[Coordinator] Session is resubmitted, showing resubmit info")
                }
                // `proceedFromResubmitInfo` → `proceedFromStart` navigates using `pendingApiStep`,
                // so it must be primed with the step the user is sent back to redo.
                pendingApiStep = data.currentStep
                _flowState.value = FlowState.ResubmitInfo
            }
            ThemeManager.skipWelcomeScreen -> {
                // Skip the start screen and enter the current step directly.
                if (SdkLogger.isEnabled()) {
                    Log.i("DiditSDK", "[Coordinator] Skipping start screen, going to ${data.currentStep}")
                }
                _flowState.value = FlowState.Step(data.currentStep, stepCounter++)
                // Marked seen so the skipped start screen is not shown later.
                _startScreenShown.value = true
            }
            else -> {
                // Show start screen
                _flowState.value = FlowState.Start
                // Store pending step for after start screen
                pendingApiStep = data.currentStep
            }
        }
    }

    /**
     * Routes a session that has no user step to show: awaiting users lands on
     * the key-people screen, pending backend analysis waits for the decision,
     * and a final status or a finished or backend-only step shows the done
     * screen. Returns false when the current step should be shown.
     */
    private fun routeSessionWithoutUserStep(data: SessionStepData): Boolean = when {
        // Pending blocking key people route here even when the status is not AWAITING_USER.
        data.currentStep == SessionCurrentStep.FINISHED &&
            (data.status == SessionStatus.AWAITING_USER || hasBlockingKeyPeople(data.keyPeoplePending)) -> {
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[Coordinator] Session is awaiting users, routing to KYB")
            }
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            // Key people is entered directly, so the start screen counts as seen.
            _startScreenShown.value = true  // Skip start screen for this step
            true
        }
        data.currentStep.isPendingBackendAnalysis(data.status) -> {
            // Analysis still in flight on the backend: wait for the decision.
            awaitBackendDecision()
            true
        }
        // This is checked after awaiting users, so FINISHED with pending key people goes to the
        // key-people screen rather than done.
        data.status.isFinal || data.currentStep == SessionCurrentStep.FINISHED ||
            // Backend-only KYB steps are still shown.
            (data.currentStep.isBackendOnly && !data.currentStep.isKybStep) -> {
            if (SdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[Coordinator] Session is in final state: ${data.status}")
            }
            _sessionStatus.value = data.status
            showDone()
            true
        }
        else -> false
    }

    /**
     * Shows the awaiting-decision state and polls the current step every
     * [BACKEND_DECISION_POLL_MS] until the backend has decided, then routes to
     * the resolved step.
     */
    private fun awaitBackendDecision(
        // Read the current step at once instead of after the first poll interval.
        readNow: Boolean = false,
        // The step whose answer is in flight; a first result still on it is
        // not taken as resolved.
        inFlightStep: SessionCurrentStep? = null,
    ) {
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[Coordinator] Waiting for the backend decision")
        }
        _flowState.value = FlowState.AwaitingDecision
        // The parked step is only replaced when a step is given, so a re-poll started by the
        // monitor or by reconnecting keeps the step parked earlier.
        inFlightStep?.let { parkedAnswerStep = it }
        // Only one decision poll runs at a time; a newer call cancels the previous one.
        backendDecisionPoll?.cancel()
        backendDecisionPoll = viewModelScope.launch {
            // readNow reads at once; otherwise the first read waits one poll interval.
            delay(if (readNow) 0L else BACKEND_DECISION_POLL_MS)
            while (true) {
                val status = StepRecovery.fetchCurrentStep("backend_decision")
                if (status != null) {
                    // The in-flight step's own echo is not the decision.
                    val echoesParkedStep = status.currentStep == parkedAnswerStep
                    parkedAnswerStep = null
                    if (!echoesParkedStep && !status.currentStep.isPendingBackendAnalysis(status.status)) {
                        _currentApiStep.value = status.currentStep
                        updateFeatureIndex(status.currentStep)
                        // A resolved step reuses the initial routing; only a user step is
                        // navigated to.
                        if (!routeSessionWithoutUserStep(status)) {
                            navigateToStepWithTransitionCheck(status.currentStep)
                        }
                        return@launch
                    }
                }
                delay(BACKEND_DECISION_POLL_MS)
            }
        }
    }

    private companion object {
        /**
         * Five seconds between decision polls.
         */
        const val BACKEND_DECISION_POLL_MS = 5_000L
    }
}
