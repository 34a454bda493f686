package me.didit.sdk.features.idmethods.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import me.didit.sdk.features.idmethods.ConnectIdBank
import me.didit.sdk.features.idmethods.IdMethodScreen
import me.didit.sdk.features.idmethods.IdMethodsCoordinator
import me.didit.sdk.features.idmethods.LookupOutcome
import me.didit.sdk.features.idmethods.MethodOption
import me.didit.sdk.features.idmethods.WalletFailure
import me.didit.sdk.models.session.WalletProvider
import me.didit.sdk.ui.components.ProblemAction
import unnamed.ComposeCall
import unnamed.x81

// Joins for the lambda groups in package unnamed (FlowScreenLambda, ComposableLambda,
// ScreenContentLambda, LambdaDispatcher, ScreenLambda3, ScreenCallbackLambda, FlowScreenInvoker):
// IdMethodsFlowScreens' wallet and ConnectID views drawn again with the composer recomposition hands
// over, IdMethodsStepView's method and retry taps, and the ID lookup selfie's retake and resume check.

@Suppress("UNCHECKED_CAST")
internal fun walletFailedScope(
    provider: WalletProvider,
    topBar: Function2<*, *, *>,
    onRetry: () -> Unit,
    otherAction: ProblemAction?,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { WalletFailedView(provider, topBar as @Composable () -> Unit, onRetry, otherAction) }
    return Unit
}

@Suppress("UNCHECKED_CAST")
internal fun walletLaunchScope(
    provider: WalletProvider,
    email: String?,
    topBar: Function2<*, *, *>,
    onContinue: () -> Unit,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow?,
    credential: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) {
        WalletLaunchView(provider, email, topBar as @Composable () -> Unit, onContinue, otherAction, row, credential)
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
internal fun walletWaitingScope(
    provider: WalletProvider,
    topBar: Function2<*, *, *>,
    onOpenAgain: (() -> Unit)?,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow?,
    credential: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) {
        WalletWaitingView(provider, topBar as @Composable () -> Unit, onOpenAgain, otherAction, row, credential)
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
internal fun lookupFailedScope(
    outcome: LookupOutcome,
    triesLeft: Int,
    canRetry: Boolean,
    topBar: Function2<*, *, *>,
    onRetry: () -> Unit,
    onVerifyIdInstead: (() -> Unit)?,
    onUseAnotherMethod: (() -> Unit)?,
    changed: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) {
        LookupFailedView(outcome, triesLeft, canRetry, topBar as @Composable () -> Unit, onRetry, onVerifyIdInstead, onUseAnotherMethod)
    }
    return Unit
}

/** A method row's tap: hands its option to the chooser (LambdaDispatcher kind 19). */
internal fun selectMethod(onChoose: (MethodOption) -> Unit, option: MethodOption): Any {
    onChoose(option)
    return Unit
}

/** Retrying a failed wallet restarts sign-in with the same provider (LambdaDispatcher kind 20). */
internal fun retryFailedWallet(coordinator: IdMethodsCoordinator, current: IdMethodScreen.WalletFailed): Any {
    coordinator.startWalletSignIn(current.providerId)
    return Unit
}

/**
 * The selfie retake (ScreenLambda3 kind 0): clears the photo and the error, and bumps the counter
 * so a new camera session starts.
 */
internal fun resetSelfieCapture(captured: MutableState<Any?>, hasCameraError: MutableState<Boolean>, cameraRetryCount: MutableState<Int>): Any {
    captured.value = null
    hasCameraError.value = false
    cameraRetryCount.value = cameraRetryCount.value + 1
    return Unit
}

/**
 * The selfie screen's resume check (ScreenCallbackLambda kind 1): camera access granted from the
 * system settings clears the error and forces a new camera session.
 */
internal fun recheckCameraOnResume(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    hasCameraPermission: MutableState<Boolean>,
    isPermissionDenied: MutableState<Boolean>,
    hasCameraError: MutableState<Boolean>,
    cameraRetryCount: MutableState<Int>,
    scope: x81,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && !hasCameraPermission.value && context.hasCameraPermission()) {
            hasCameraPermission.value = true
            isPermissionDenied.value = false
            hasCameraError.value = false
            cameraRetryCount.value = cameraRetryCount.value + 1
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return with(scope.scope) { onDispose { lifecycleOwner.lifecycle.removeObserver(observer) } }
}

/** ConnectIdFailedView drawn again (FlowScreenInvoker kind 0). */
@Suppress("UNCHECKED_CAST")
internal fun connectIdFailedScope(
    failure: WalletFailure,
    bank: ConnectIdBank?,
    topBar: Function2<*, *, *>,
    onRetry: () -> Unit,
    onChooseOther: () -> Unit,
    otherAction: ProblemAction?,
    changed: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) { ConnectIdFailedView(failure, bank, topBar as @Composable () -> Unit, onRetry, onChooseOther, otherAction) }
    return Unit
}
