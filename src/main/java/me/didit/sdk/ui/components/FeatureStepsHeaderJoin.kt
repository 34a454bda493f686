package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.Action
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * FeatureStepsHeader for Kotlin callers: hands on to the compiled FeatureStepsHeaderKt. A missing
 * back or close action goes as null, the compiled default, with no defaults bit, so the slots stay
 * the same when it comes and goes.
 */
@Composable
fun FeatureStepsHeader(
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    FeatureStepsHeaderKt.FeatureStepsHeader(
        currentStep,
        totalSteps,
        onBack?.let { Action { it() } },
        onClose?.let { Action { it() } },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
