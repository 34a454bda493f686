package me.didit.sdk.features.sandbox.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import unnamed.ComposeCall

// Joins for the lambda groups in package unnamed: SandboxScenarioPicker's pieces as functions.

/** PickSummary drawn again with the composer recomposition hands over (ScreenLambda kind 19). */
internal fun resultContent(result: SandboxResult, scenarioTitle: String, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { PickSummary(result, scenarioTitle) }
    return Unit
}

/** SandboxPicker drawn again in its sheet's box (FlowScreenLambda kind 10). */
internal fun sandboxPickerSlot(
    modal: BoxScope,
    sessionFeatures: List<String>,
    onStart: () -> Unit,
    onDismiss: () -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { modal.SandboxPicker(sessionFeatures, onStart, onDismiss) }
    return Unit
}

/**
 * The scenario page's back (ScreenLambda3's other kind): unless an arm call is pending, it returns
 * to the result page and drops the last failure.
 */
internal fun resetPickerIfIdle(arming: MutableState<Boolean>, choosingScenario: MutableState<Boolean>, failure: MutableState<Any?>): Any {
    if (!arming.value) {
        choosingScenario.value = false
        failure.value = null
    }
    return Unit
}
