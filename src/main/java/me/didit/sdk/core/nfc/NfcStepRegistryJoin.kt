package me.didit.sdk.core.nfc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.session.SessionCurrentStep
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.ComposerWrapper

/**
 * NfcStepRegistry.Render for Kotlin callers (the flow router): hands on to the registry's compiled
 * Render with the wrapped composer; a null onInfoClick shows no info button.
 */
@Composable
fun NfcStepRegistry.Render(
    stepNumber: Int,
    totalSteps: Int,
    onInfoClick: (() -> Unit)?,
    onCancel: () -> Unit,
    onComplete: (SessionCurrentStep) -> Unit,
) {
    Render(
        stepNumber,
        totalSteps,
        onInfoClick?.let { info -> ActionCallback { info() } },
        ActionCallback { onCancel() },
        ActionsHolder { step -> onComplete(step as SessionCurrentStep) },
        ComposerWrapper.of(currentComposer),
        0,
    )
}
