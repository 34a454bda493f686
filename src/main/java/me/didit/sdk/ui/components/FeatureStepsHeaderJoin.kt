package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.Action
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * FeatureStepsHeader for Kotlin callers: hands on to the compiled FeatureStepsHeaderKt. A missing
 * back or close action sets its defaults bit.
 */
@Composable
fun FeatureStepsHeader(
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val defaults = (if (onBack == null) 4 else 0) or (if (onClose == null) 8 else 0)
    FeatureStepsHeaderKt.FeatureStepsHeader(
        currentStep,
        totalSteps,
        onBack?.let { Action { it() } },
        onClose?.let { Action { it() } },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}
