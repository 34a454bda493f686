/*
 * Lets Kotlin composables show the document-answer step by turning each plain Kotlin callback into
 * an ActionCallback, so the compiled screen receives only the callback type it declares.
 */
@file:JvmName("KybDocumentAnswerScreenJoin")

package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.kyb.KybDocumentAnswer
import unnamed.ActionCallback
import unnamed.ComposerWrapper

// KybDocumentAnswerScreenKt's screen for Kotlin callers, handing on to the compiled Java with the
// wrapped composer.

@Composable
internal fun KybDocumentAnswerScreen(
    answer: KybDocumentAnswer,
    currentStep: Int,
    totalSteps: Int,
    onAction: () -> Unit,
    onSeeAccepted: () -> Unit,
    onFinish: () -> Unit,
    onClose: (() -> Unit)?,
) {
    // A null onClose is passed on as null rather than wrapped, while the three other callbacks are
    // always wrapped; the trailing 0 is passed along with the wrapped current composer.
    KybDocumentAnswerScreenKt.KybDocumentAnswerScreen(
        answer,
        currentStep,
        totalSteps,
        ActionCallback { onAction() },
        ActionCallback { onSeeAccepted() },
        ActionCallback { onFinish() },
        onClose?.let { close -> ActionCallback { close() } },
        ComposerWrapper.of(currentComposer),
        0,
    )
}
