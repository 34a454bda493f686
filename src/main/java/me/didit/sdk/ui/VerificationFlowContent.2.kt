package me.didit.sdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import me.didit.sdk.Configuration
import me.didit.sdk.ui.components.BackendProcessingOverlay
import me.didit.sdk.ui.components.FlowOfflineToast
import me.didit.sdk.ui.flow.FlowState
import me.didit.sdk.ui.flow.NodePosition
import me.didit.sdk.ui.flow.VerificationCoordinator
import me.didit.sdk.ui.screens.OfflineNoticeScreen
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ia6
import unnamed.jz
import unnamed.ro4

/** Renders the verification flow surface together with its processing and offline overlays. */
private class VerificationFlowContent(
    private val requestExit: () -> Unit,
    private val config: Configuration,
    private val coordinator: VerificationCoordinator,
    private val node: NodePosition,
    private val flowStateDelegate: State<FlowState>,
    private val featuresDelegate: State<List<*>>,
    private val currentFeatureIndexDelegate: State<Int>,
    private val isBackendProcessingDelegate: State<Boolean>,
    private val sessionStatusDelegate: State<*>,
    private val completionDisplayModeDelegate: State<*>,
    private val errorConfigDelegate: State<*>,
    private val hasNoNetworkDelegate: State<Boolean>,
    private val isOfflineDelegate: State<Boolean>,
    private val isCheckingConnectionDelegate: State<Boolean>,
) {
    /**
     * The flow body is always composed, and each overlay below is added only while its own state
     * flag holds.
     */
    @Composable
    operator fun invoke(modalContext: jz) {
        ro4.a(androidx.compose.foundation.layout.d.c, containerColor = ThemeManager.background) {
            verificationFlowBody(
                coordinator = coordinator,
                config = config,
                requestExit = requestExit,
                node = node,
                flowStateDelegate = flowStateDelegate,
                featuresDelegate = featuresDelegate,
                currentFeatureIndexDelegate = currentFeatureIndexDelegate,
                isBackendProcessingDelegate = isBackendProcessingDelegate,
                sessionStatusDelegate = sessionStatusDelegate,
                completionDisplayModeDelegate = completionDisplayModeDelegate,
                errorConfigDelegate = errorConfigDelegate,
            )
        }

        if (isBackendProcessingDelegate.value) {
            ia6.a(onBack = requestExit)
            // The feature index is zero-based, so index 0 of three features shows as step 1 of 3.
            // The exit action is null when the configuration hides the close button.
            BackendProcessingOverlay(
                stepNumber = currentFeatureIndexDelegate.value + 1,
                totalSteps = featuresDelegate.value.size,
                onExit = requestExit.takeIf { config.showCloseButton },
            )
        }
        // The toast covers a lost connection only before the flow is marked offline, and only in
        // the step, start, transition and resubmit states. Once isOffline is true the full notice
        // takes its place, so the two never show together.
        if (hasNoNetworkDelegate.value && !isOfflineDelegate.value &&
            (flowStateDelegate.value is FlowState.Step ||
                flowStateDelegate.value is FlowState.Start ||
                flowStateDelegate.value is FlowState.Transition ||
                flowStateDelegate.value is FlowState.ResubmitInfo)
        ) {
            FlowOfflineToast(modalContext)
        }
        if (isOfflineDelegate.value) {
            ia6.a(onBack = requestExit)
            // Without the close button, the only action offered is retry.
            OfflineNoticeScreen(
                isCheckingConnection = isCheckingConnectionDelegate.value,
                onRetry = coordinator::onOfflineRetry,
                onExit = if (config.showCloseButton) coordinator::exitOffline else null,
            )
        }
    }
}
