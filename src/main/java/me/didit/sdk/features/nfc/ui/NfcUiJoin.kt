package me.didit.sdk.features.nfc.ui

import androidx.compose.ui.focus.FocusManager
import me.didit.sdk.ui.components.ProblemAction

// Join for unnamed.LambdaDispatcher (kind 22): JpkiScreens' problem action that drops the
// keyboard focus before running, as a function.

/** Clears the focus, then runs the action. */
internal fun clearFocusAndRunAction(focusManager: FocusManager, action: ProblemAction): Any {
    focusManager.clearFocus()
    action.onClick()
    return Unit
}
