package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import me.didit.sdk.ui.components.StateScene
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FeatureType
import unnamed.ComposeCall

// Joins for the lambda groups in package unnamed (ScreenLambda kind 21, ScreenLambda4,
// ComposableLambda kind 2): StartKYCScreen's redo head, StartKYCScreen and VerificationErrorScreen
// drawn again with the composer recomposition hands over.

internal fun redoContent(redoContent: RedoContent, appName: String, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { RedoHead(redoContent, appName) }
    return Unit
}

/** StartKYCScreen drawn again (unnamed.ScreenLambda4's default kind); defaults is the compiler's mask, unused here. */
internal fun startKycScreenScope(
    features: List<FeatureType>,
    completedCount: Int,
    onContinue: () -> Unit,
    onClose: (() -> Unit)?,
    redoContent: RedoContent?,
    modifier: Modifier,
    defaults: Int,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { StartKYCScreen(features, completedCount, onContinue, onClose, redoContent, modifier) }
    return Unit
}

/** VerificationErrorScreen drawn again (unnamed.ComposableLambda kind 2); defaults is the compiler's mask. */
internal fun invokeVerificationErrorScreen(
    errorConfig: ErrorConfig,
    onRetry: () -> Unit,
    onExit: (() -> Unit)?,
    modifier: Modifier,
    scene: StateScene?,
    exitText: String?,
    isRetrying: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) {
        if (exitText == null || defaults and 0x20 != 0) {
            VerificationErrorScreen(errorConfig, onRetry, onExit, modifier, scene, isRetrying = isRetrying)
        } else {
            VerificationErrorScreen(errorConfig, onRetry, onExit, modifier, scene, exitText, isRetrying)
        }
    }
    return Unit
}
