/*
 * Gives Kotlin code a composable NfcStepView that wraps the back, close and scan lambdas as
 * ActionCallbacks and forwards them, with the coordinator and step counts, to the compiled screen.
 */
package me.didit.sdk.features.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.nfc.NfcCoordinator
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/** NfcStepView for Kotlin callers: hands on to the compiled NfcStepViewKt. */
@Composable
internal fun NfcStepView(
    coordinator: NfcCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)?,
    onClose: () -> Unit,
    onScan: () -> Unit,
) {
    // onBack stays null when absent, while onClose and onScan are always wrapped.
    NfcStepViewKt.NfcStepView(
        coordinator,
        currentStep,
        totalSteps,
        onBack?.let { ActionCallback { it() } },
        ActionCallback { onClose() },
        ActionCallback { onScan() },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
