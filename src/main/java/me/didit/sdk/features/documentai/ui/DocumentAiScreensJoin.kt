package me.didit.sdk.features.documentai.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/**
 * DocumentAiScreenContent for Kotlin callers: hands on to the compiled DocumentAiScreensKt. Without
 * a close action or a sample their defaults bits are set: no close button, no sample block.
 */
@Composable
internal fun DocumentAiScreenContent(
    state: DocumentAiView,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    actions: DocumentAiActions,
    sample: (@Composable () -> Unit)?,
) {
    @Suppress("UNCHECKED_CAST")
    val compiledSample = sample?.let { slot ->
        val compiled = slot as (Composer, Int) -> Unit
        unnamed.Function2 { composer, changed -> compiled(composer as Composer, changed as Int) }
    }
    DocumentAiScreensKt.DocumentAiScreenContent(
        state,
        currentStep,
        totalSteps,
        onClose?.let { close -> ActionCallback { close() } },
        actions,
        compiledSample,
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
