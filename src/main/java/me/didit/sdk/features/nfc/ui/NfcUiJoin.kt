package me.didit.sdk.features.nfc.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import me.didit.sdk.features.nfc.NfcCoordinator
import me.didit.sdk.ui.components.ProblemAction
import unnamed.ComposeCall

// Joins for unnamed.LambdaDispatcher (kind 22) and ScreenLambda5 (kind 2): JpkiScreens' problem
// action that drops the keyboard focus before running, and its PIN screen drawn again.

/** Clears the focus, then runs the action. */
internal fun clearFocusAndRunAction(focusManager: FocusManager, action: ProblemAction): Any {
    focusManager.clearFocus()
    action.onClick()
    return Unit
}

/** JpkiPinScreen drawn again with the composer recomposition hands over (ScreenLambda5 kind 2). */
internal fun renderJpkiScreen(
    coordinator: NfcCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { JpkiPinScreen(coordinator, currentFeatureIndex, totalFeatures, onClose, onRetry) }
    return Unit
}
