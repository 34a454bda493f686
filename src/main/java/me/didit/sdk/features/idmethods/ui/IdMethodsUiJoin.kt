package me.didit.sdk.features.idmethods.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
