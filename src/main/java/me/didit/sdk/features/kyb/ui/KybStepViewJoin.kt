@file:JvmName("KybStepViewJoin")

package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.kyb.KybCoordinator
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/** KybStepViewKt's step view for Kotlin callers: hands on to the compiled Java with the wrapped composer. */
@Composable
internal fun KybStepView(
    coordinator: KybCoordinator,
    totalSteps: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
) {
    KybStepViewKt.KybStepView(
        coordinator,
        totalSteps,
        stepIndex,
        onClose?.let { close -> ActionCallback { close() } },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
