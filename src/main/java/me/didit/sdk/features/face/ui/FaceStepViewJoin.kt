package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.face.FaceCoordinator
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/**
 * FaceStepView for Kotlin callers (the flow router): hands on to the compiled FaceStepViewKt; a null
 * onClose shows no close button.
 */
@Composable
fun FaceStepView(
    coordinator: FaceCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    showCaptured: Boolean,
) {
    FaceStepViewKt.FaceStepView(
        coordinator,
        currentStep,
        totalSteps,
        onClose?.let { close -> ActionCallback { close() } },
        showCaptured,
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
