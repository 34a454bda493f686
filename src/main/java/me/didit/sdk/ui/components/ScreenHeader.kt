package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable

/**
 * The step header of a screen: the back arrow (only when [showBackButton]), the step counter and
 * the close action (hidden when [onClose] is null).
 */
@Composable
fun ScreenHeader(
    showBackButton: Boolean,
    onBack: () -> Unit,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
) {
    FeatureStepsHeader(currentStep, totalSteps, if (showBackButton) onBack else null, onClose)
}
