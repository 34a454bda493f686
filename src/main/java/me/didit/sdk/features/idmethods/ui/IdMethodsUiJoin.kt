package me.didit.sdk.features.idmethods.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import me.didit.sdk.features.idmethods.LookupOutcome
import me.didit.sdk.models.session.WalletProvider
import me.didit.sdk.ui.components.ProblemAction
import unnamed.ComposeCall

// Joins for the lambda groups in package unnamed (FlowScreenLambda, ComposableLambda,
// ScreenContentLambda): IdMethodsFlowScreens' wallet views drawn again with the composer
// recomposition hands over.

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
