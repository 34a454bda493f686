/*
 * Picks the screen for the current verification flow state and stacks the processing,
 * offline-toast and offline-notice overlays above it. The caller passes in all flow data: the
 * coordinator, the FlowState, the feature list and index, and the network flags. Each branch turns
 * user actions into coordinator calls such as proceedFromStart, handleStepComplete,
 * handleStepResponse, showError or finishWithSuccess. Step branches that own a per-step
 * coordinator keep it across recompositions through rememberRetained and start it in a
 * LaunchedEffect keyed on flowState. The overlays are drawn after the Scaffold inside the same
 * BoxScope, so they are layered on top of whatever screen the state selected.
 */
package me.didit.sdk.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import java.util.UUID
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.nfc.NfcStepRegistry
import me.didit.sdk.core.nfc.Render
import me.didit.sdk.features.bank.ui.BankStepView
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.features.document.ui.DocumentStepView
import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.features.documentai.ui.DocumentAiStepView
import me.didit.sdk.features.email.EmailStepView
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.ui.FaceStepView
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.ui.KybStepView
import me.didit.sdk.features.location.ui.LocationStepView
import me.didit.sdk.features.phone.PhoneStepView
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.features.poa.ui.PoaStepView
import me.didit.sdk.features.questionnaire.ui.QuestionnaireStepView
import me.didit.sdk.features.signature.SignatureFailure
import me.didit.sdk.features.signature.ui.SignatureStepView
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.flow.FlowState
import me.didit.sdk.ui.flow.NodePosition
import me.didit.sdk.ui.flow.VerificationCoordinator
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.CompletionDisplayMode
import me.didit.sdk.ui.components.BackendProcessingOverlay
import me.didit.sdk.ui.components.FlowOfflineToast
import me.didit.sdk.ui.screens.OfflineNoticeScreen
import me.didit.sdk.ui.theme.ThemeManager
import me.didit.sdk.ui.screens.CheckingDetailsScreen
import me.didit.sdk.ui.screens.FeatureTransitionScreen
import me.didit.sdk.ui.screens.ResubmitInfoScreen
import me.didit.sdk.ui.screens.StartKYCScreen
import me.didit.sdk.ui.screens.VerificationDoneScreen
import me.didit.sdk.ui.screens.VerificationErrorScreen

/**
 * Renders the verification flow surface together with its processing and offline overlays.
 * The flow screens follow the coordinator's FlowState.
 */
@Composable
internal fun BoxScope.VerificationFlowContent(
    requestExit: () -> Unit,
    config: Configuration,
    coordinator: VerificationCoordinator,
    node: NodePosition?,
    flowState: FlowState,
    features: List<FeatureType>,
    currentFeatureIndex: Int,
    isBackendProcessing: Boolean,
    sessionStatus: SessionStatus,
    completionDisplayMode: CompletionDisplayMode,
    errorConfig: ErrorConfig?,
    hasNoNetwork: Boolean,
    isOffline: Boolean,
    isCheckingConnection: Boolean,
) {
    // The Scaffold's content padding is ignored, so every flow screen fills the whole box on the
    // theme background. Across the branches, a close callback is passed only when
    // config.showCloseButton is true; otherwise null is passed.
    Scaffold(Modifier.fillMaxSize(), containerColor = ThemeManager.background) { _ ->
    when (val state = flowState) {

        // ═══════════════════════════════════════════════════════════════════
        // RESUBMIT_INFO STATE
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.ResubmitInfo -> {
            // The screen gets the whole feature list, so it can describe everything that must be
            // resubmitted before coordinator.proceedFromResubmitInfo moves the flow on.
            ResubmitInfoScreen(
                features,
                { coordinator.proceedFromResubmitInfo() },
                if (config.showCloseButton) requestExit else null,
            )
        }

        // ═══════════════════════════════════════════════════════════════════
        // START STATE — welcome screen
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.Start -> {
            // coordinator.resumedAt goes to the welcome screen along with the features, so a
            // resumed session can be shown differently from a fresh one.
            StartKYCScreen(
                features,
                coordinator.resumedAt,
                { coordinator.proceedFromStart() },
                if (config.showCloseButton) requestExit else null,
            )
        }

        // ═══════════════════════════════════════════════════════════════════
        // TRANSITION STATE
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.Transition -> {
            // When no node position is known, a placeholder with FeatureType.UNKNOWN is built,
            // using the state's instanceNumber for both position fields, so the transition screen
            // still gets a non-null value.
            val nextFeatureType = node
                ?: NodePosition(
                    FeatureType.UNKNOWN,
                    state.instanceNumber,
                    state.instanceNumber,
                )

            // The zero-based feature index becomes one-based here. For example, index 2 in a list
            // of 5 features passes 3 and 5. Continuing sends the state's step back to the
            // coordinator.
            FeatureTransitionScreen(
                nextFeatureType,
                currentFeatureIndex + 1,
                features.size,
                if (config.showCloseButton) requestExit else null,
                { coordinator.proceedFromTransition(state.step) },
            )
        }

        // ═══════════════════════════════════════════════════════════════════
        // STEP STATE — step response received, route to step-specific UI
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.Step -> {
            val step = state.step

            // Steps are routed by their position in the SessionCurrentStep enum.
            when (step.ordinal) {
                // ─── Document ─────────────────────────────────────────
                0, 1 -> key(flowState) {
                    // key(flowState) discards remembered state whenever flowState changes to a
                    // different value. Each new Step state therefore gets a fresh retained
                    // DocumentCoordinator instead of the previous one.
                    val retained = rememberRetained { DocumentCoordinator() }
                    val documentCoordinator = retained.value
                    LaunchedEffect(flowState) {
                        // The effect restarts whenever flowState changes and hands the step, the
                        // main coordinator and a provider of the current state to
                        // startDocumentStep.
                        startDocumentStep(retained, documentCoordinator, { flowState }, step, coordinator)
                    }

                    // onComplete is a no-op because the document step reports its progress through
                    // the coordinator started above, not through this callback.
                    DocumentStepView(
                        documentCoordinator,
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        { coordinator.cancel() },
                        onComplete = {},
                    )
                }

                // ─── Phone ────────────────────────────────────────────
                7, 8 -> key(flowState) {
                    // Phone and email steps have no per-step coordinator. Completion goes to
                    // handleStepComplete, raw responses go to handleStepResponse, and requestExit
                    // is also passed as the last argument.
                    PhoneStepView(
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        { coordinator.handleStepComplete(it) },
                        { coordinator.handleStepResponse(it) },
                        requestExit,
                    )
                }

                // ─── Email ────────────────────────────────────────────
                9, 10 -> key(flowState) {
                    EmailStepView(
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        { coordinator.handleStepComplete(it) },
                        { coordinator.handleStepResponse(it) },
                        requestExit,
                    )
                }

                // ─── NFC ──────────────────────────────────────────────
                2 -> {
                    // The NFC branch is not wrapped in key(flowState), so anything the registry's
                    // Render remembers survives a change between Step states that both map to this
                    // ordinal.
                    NfcStepRegistry.INSTANCE.Render(
                        currentFeatureIndex,
                        features.size,
                        if (config.showCloseButton) requestExit else null,
                        requestExit,
                        { coordinator.handleStepComplete(it) },
                    )
                }

                // ─── Proof of Address ─────────────────────────────────
                11 -> {
                    // Like the other branches without key(flowState), the retained PoaCoordinator
                    // is kept when flowState changes while this branch stays composed. Only the
                    // LaunchedEffect restarts.
                    val retained = rememberRetained { PoaCoordinator() }
                    val poaCoordinator = retained.value
                    LaunchedEffect(flowState) {
                        startPoaStep(retained, poaCoordinator, { flowState }, coordinator)
                    }

                    PoaStepView(
                        poaCoordinator,
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        {},
                    )
                }

                // ─── Document AI upload ───────────────────────────────
                12 -> {
                    // The upload manager is retained against the coroutine context of a
                    // composition-bound scope, and the step view gets the retained object's own
                    // scope.
                    val context = LocalContext.current
                    val scope = rememberCoroutineScope()
                    val retained = rememberRetained(scope.coroutineContext) { DocumentAiUploadManager(context) }
                    val uploadManager = retained.value
                    // The context is reassigned on every composition, so the retained manager
                    // always holds the context of the current composition rather than the one it
                    // was created with.
                    uploadManager.context = context
                    // wireDocumentAiUpload connects the upload manager to the main coordinator
                    // again each time flowState changes.
                    LaunchedEffect(flowState) {
                        wireDocumentAiUpload(uploadManager, coordinator)
                    }

                    DocumentAiStepView(
                        uploadManager,
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        retained.scope,
                    )
                }

                // ─── Questionnaire ────────────────────────────────────
                13 -> {
                    // The questionnaire id comes from the SDK's current session step data. If that
                    // data or its id is null, a random UUID string is used instead.
                    val questionnaireId = DiditSdk.sessionStepData?.questionnaire?.questionnaireId
                        ?: UUID.randomUUID().toString()

                    QuestionnaireStepView(
                        questionnaireId,
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                        { coordinator.handleStepComplete(it) },
                        { coordinator.handleStepResponse(it) },
                        requestExit,
                    )
                }

                // ─── Face ─────────────────────────────────────────────
                3, 4, 5, 6 -> key(flowState) {
                    // The four face ordinals share one branch. The retained FaceCoordinator is
                    // given FaceCoordinator::dispose as its disposal hook, and key(flowState)
                    // makes each new Step state create a new one.
                    val retained = rememberRetained(onDispose = FaceCoordinator::dispose) { FaceCoordinator() }
                    val faceCoordinator = retained.value
                    LaunchedEffect(flowState) {
                        startFaceStep(retained, faceCoordinator, { flowState }, coordinator)
                    }

                    FaceStepView(
                        faceCoordinator,
                        currentFeatureIndex,
                        features.size,
                        if (config.showCloseButton) requestExit else null,
                        isBackendProcessing,
                    )
                }

                // ─── KYB ──────────────────────────────────────────────
                19, 20, 21, 22 -> {
                    val scope = rememberCoroutineScope()
                    // rememberRetained supplies an argument to the factory lambda, which passes it
                    // straight to the KybCoordinator constructor.
                    val retained = rememberRetained(scope.coroutineContext) { KybCoordinator(it) }
                    val kybCoordinator = retained.value
                    LaunchedEffect(flowState) {
                        // startKybStep also receives the step itself, so one coordinator can serve
                        // all four KYB ordinals routed here.
                        startKybStep(retained, kybCoordinator, { flowState }, step, coordinator)
                    }

                    KybStepView(
                        kybCoordinator,
                        features.size,
                        currentFeatureIndex,
                        if (config.showCloseButton) requestExit else null,
                    )
                }

                // ─── Completed steps ──────────────────────────────────
                17, 23, 24, 25 -> {
                    // These ordinals show the same done screen as FlowState.Done, but without
                    // checking closeOnComplete, so the screen always appears here.
                    VerificationDoneScreen(
                        sessionStatus,
                        { coordinator.finishWithSuccess() },
                        completionDisplayMode,
                    )
                }

                // ─── Location ─────────────────────────────────────────
                14 -> key(flowState) {
                    // backedOut is remembered inside key(flowState), so it goes back to false
                    // whenever a new state arrives. Once the step view reports a back-out, the
                    // unsupported-step screen replaces it.
                    var backedOut by remember { mutableStateOf(false) }

                    if (backedOut) {
                        UnsupportedStepScreen(coordinator)
                    } else {
                        LocationStepView(
                            features.size,
                            currentFeatureIndex,
                            if (config.showCloseButton) requestExit else null,
                            { coordinator.handleStepComplete(it) },
                            { coordinator.handleStepResponse(it) },
                            { backedOut = true },
                        )
                    }
                }

                // ─── Bank Account ─────────────────────────────────────
                15 -> key(flowState) {
                    var backedOut by remember { mutableStateOf(false) }

                    if (backedOut) {
                        UnsupportedStepScreen(coordinator)
                    } else {
                        // The bank step has one more callback than location: it reports load
                        // failures as ErrorConfig.COULD_NOT_LOAD through coordinator.showError.
                        BankStepView(
                            features.size,
                            currentFeatureIndex,
                            if (config.showCloseButton) requestExit else null,
                            { coordinator.handleStepComplete(it) },
                            { coordinator.handleStepResponse(it) },
                            { backedOut = true },
                            { coordinator.showError(ErrorConfig.COULD_NOT_LOAD) },
                        )
                    }
                }

                // ─── Signature ────────────────────────────────────────
                16 -> key(flowState) {
                    var backedOut by remember { mutableStateOf(false) }

                    if (backedOut) {
                        UnsupportedStepScreen(coordinator)
                    } else {
                        // The signature view has no completion callback, only a response callback.
                        // Its failures are turned into error configurations below.
                        SignatureStepView(
                            features.size,
                            currentFeatureIndex,
                            if (config.showCloseButton) requestExit else null,
                            { coordinator.handleStepResponse(it) },
                            { backedOut = true },
                            { failure ->
                                coordinator.showError(
                                    when (failure) {
                                        // An expired failure maps to SESSION_EXPIRED, a connection
                                        // failure to COULD_NOT_LOAD and a server failure to
                                        // DEFAULT. The when is exhaustive over these three values.
                                        SignatureFailure.EXPIRED -> ErrorConfig.SESSION_EXPIRED
                                        SignatureFailure.CONNECTION -> ErrorConfig.COULD_NOT_LOAD
                                        SignatureFailure.SERVER -> ErrorConfig.DEFAULT
                                    }
                                )
                            },
                        )
                    }
                }

                // ─── Unsupported steps ────────────────────────────────
                18 -> {
                    // Ordinal 18 goes straight to the unsupported-step screen. Any ordinal not
                    // listed in this when throws NoWhenBranchMatchedException during composition.
                    UnsupportedStepScreen(coordinator)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // ═══════════════════════════════════════════════════════════════════
        // AWAITING DECISION STATE
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.AwaitingDecision -> {
            // While the decision is pending, only the feature list and the optional close action
            // are shown. There is no continue action.
            CheckingDetailsScreen(
                features,
                if (config.showCloseButton) requestExit else null,
            )
        }

        // ═══════════════════════════════════════════════════════════════════
        // DONE STATE
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.Done -> {
            // With closeOnComplete, nothing is drawn and finishWithSuccess runs once each time
            // this branch enters composition. The Unit key keeps the effect from re-running on
            // recomposition.
            if (config.closeOnComplete) {
                // Close without showing the done screen.
                LaunchedEffect(Unit) { coordinator.finishWithSuccess() }
            } else {
                VerificationDoneScreen(
                    sessionStatus,
                    { coordinator.finishWithSuccess() },
                    completionDisplayMode,
                )
            }
        }

        // ═══════════════════════════════════════════════════════════════════
        // ERROR STATE
        // ═══════════════════════════════════════════════════════════════════

        is FlowState.Error -> {
            // Inside this branch, config names the error configuration and shadows the
            // Configuration parameter. A null errorConfig falls back to ErrorConfig.DEFAULT.
            val config = errorConfig ?: ErrorConfig.DEFAULT
            VerificationErrorScreen(
                config,
                { coordinator.retry() },
                { coordinator.cancel() },
            )
        }
    }
    }

    // While the backend is processing, a system back press calls requestExit. The overlay shows
    // the same one-based position as the transition screen, and its close action is present only
    // when showCloseButton is true.
    if (isBackendProcessing) {
        BackHandler(onBack = requestExit)
        BackendProcessingOverlay(
            currentStep = currentFeatureIndex + 1,
            totalSteps = features.size,
            onClose = requestExit.takeIf { config.showCloseButton },
        )
    }
    // The toast appears only while the network is missing but the flow is not yet marked offline.
    // It is limited to the interactive states, so it never shows over AwaitingDecision, Done or
    // Error.
    if (hasNoNetwork && !isOffline &&
        (flowState is FlowState.Step ||
            flowState is FlowState.Start ||
            flowState is FlowState.Transition ||
            flowState is FlowState.ResubmitInfo)
    ) {
        FlowOfflineToast()
    }
    // In offline mode, back presses also call requestExit. The notice's visible flag follows
    // isCheckingConnection, retry goes to tryConnectionAgain, and close calls exitOffline only
    // when the close button is enabled.
    if (isOffline) {
        BackHandler(onBack = requestExit)
        OfflineNoticeScreen(
            visible = isCheckingConnection,
            onRetry = coordinator::tryConnectionAgain,
            onClose = if (config.showCloseButton) coordinator::exitOffline else null,
        )
    }
}
