/*
 * Hosts the verification UI by observing the coordinator view model's state flows and passing
 * their current values to the content composable inside the theme and language host. Back presses
 * and exit requests share one exit path: it either opens a confirmation dialog or cancels. On the
 * done state, back finishes with success instead. A lifecycle observer rechecks connectivity when
 * the app returns after a stop, and effects report step views and deliver the result once
 * completion is flagged. A separate screen handles steps that cannot be shown.
 */
package me.didit.sdk.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.VerificationError
import me.didit.sdk.VerificationResult
import me.didit.sdk.core.network.EventService
import me.didit.sdk.ui.components.ExitConfirmationDialog
import me.didit.sdk.ui.components.FlowChrome
import me.didit.sdk.ui.components.FlowLanguageHost
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FlowState
import me.didit.sdk.ui.flow.VerificationCoordinator
import me.didit.sdk.ui.flow.FeatureTypeKt
import me.didit.sdk.ui.flow.stepWords
import me.didit.sdk.ui.screens.VerificationErrorScreen
import me.didit.sdk.ui.theme.DiditTheme

/**
 * Carried by the unknown error when the user leaves the unsupported-step screen.
 */
const val UNSUPPORTED_STEP_MESSAGE = "Unsupported verification step"

/** Root verification flow container. */
@Composable
internal fun VerificationFlow(
    onComplete: (VerificationResult) -> Unit,
) {
    val coordinator: VerificationCoordinator = viewModel()
    val flowState by coordinator.flowState.collectAsState()
    val features by coordinator.features.collectAsState()
    val currentFeatureIndex by coordinator.currentFeatureIndex.collectAsState()
    val sessionStatus by coordinator.sessionStatus.collectAsState()
    val completionDisplayMode by coordinator.completionDisplayMode.collectAsState()
    val errorConfig by coordinator.errorConfig.collectAsState()
    val isComplete by coordinator.isComplete.collectAsState()
    val result by coordinator.result.collectAsState()
    val isBackendProcessing by coordinator.isBackendProcessing.collectAsState()
    val isOffline by coordinator.isOffline.collectAsState()
    val isCheckingConnection by coordinator.isCheckingConnection.collectAsState()
    val hasNoNetwork by coordinator.hasNoNetwork.collectAsState()
    // Falls back to the default configuration when the SDK has none set, so the exit-confirmation
    // choice always has a value.
    val config = DiditSdk.configuration ?: Configuration.DEFAULT

    // Dialog visibility is held only in this composition, not in the coordinator.
    var showExitConfirmation by remember { mutableStateOf(false) }

    // Keyed on config and coordinator so the lambda is rebuilt if either changes. With
    // confirmation enabled it only opens the dialog, and cancelling happens later from the
    // dialog's confirm action.
    val requestExit = remember(config, coordinator) {
        {
            if (config.showExitConfirmation) {
                showExitConfirmation = true
            } else {
                coordinator.cancel()
            }
        }
    }

    // On the final screen, back finishes successfully instead of exiting.
    val onBack = remember(coordinator, requestExit) {
        {
            if (flowState is FlowState.Done) {
                coordinator.finishWithSuccess()
            } else {
                requestExit()
            }
        }
    }

    BackHandler(onBack = onBack)

    // Re-check connection when returning to the foreground after being stopped.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        // Set on ON_STOP and never cleared, so every ON_START after the first stop triggers a
        // check. The ON_START delivered when the observer is first added finds it false and does
        // nothing.
        var stopped = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                stopped = true
            }
            if (event == Lifecycle.Event.ON_START && stopped) {
                coordinator.checkConnection()
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the lifecycle changes, stops it from calling
        // the coordinator after this effect ends.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Deliver the completion once the flow reports finished.
    LaunchedEffect(isComplete) {
        // The effect reruns only when isComplete changes, so result is read as it stands at that
        // moment, and nothing is delivered while it is null.
        if (isComplete && result != null) {
            onComplete(result!!)
        }
    }

    if (showExitConfirmation) {
        ExitConfirmationDialog(
            onConfirm = {
                showExitConfirmation = false
                coordinator.cancel()
            },
            onDismiss = { showExitConfirmation = false },
        )
    }

    // The current feature's position within the feature list; it may be null, in which case step
    // events carry null index and total.
    val node = FeatureTypeKt.nodePosition(features, currentFeatureIndex)

    // Report the visible step whenever the flow state changes.
    LaunchedEffect(flowState) {
        // Non-step states such as Done report nothing. The event name is the step value lowercased
        // and prefixed, so a value of "Selfie" gives "step_selfie".
        val step = flowState as? FlowState.Step ?: return@LaunchedEffect
        EventService.stepViewed(
            "step_${step.step.value.lowercase()}",
            node?.index,
            node?.total,
        )
    }

    DiditTheme {
        FlowLanguageHost(
            chrome = FlowChrome(
                stepWords = stepWords(node),
                node = node,
            ),
        ) {
            VerificationFlowContent(
                requestExit = requestExit,
                config = config,
                coordinator = coordinator,
                node = node,
                flowState = flowState,
                features = features,
                currentFeatureIndex = currentFeatureIndex,
                isBackendProcessing = isBackendProcessing,
                sessionStatus = sessionStatus,
                completionDisplayMode = completionDisplayMode,
                errorConfig = errorConfig,
                hasNoNetwork = hasNoNetwork,
                isOffline = isOffline,
                isCheckingConnection = isCheckingConnection,
            )
        }
    }
}

@Composable
internal fun UnsupportedStepScreen(
    coordinator: VerificationCoordinator,
) {
    // Back ends the flow with an unknown error carrying the unsupported-step message, and the exit
    // button reuses the same handler.
    val onBack = remember(coordinator) {
        { coordinator.finishWithError(VerificationError.Unknown(UNSUPPORTED_STEP_MESSAGE)) }
    }
    BackHandler(onBack = onBack)
    // Retry is a no-op here, so back and exit are the only ways off this screen.
    val onRetry = remember { {} }

    VerificationErrorScreen(
        errorConfig = ErrorConfig.STEP_NOT_AVAILABLE,
        onRetry = onRetry,
        onExit = onBack,
    )
}
