/*
 * Forwards currentStep, totalSteps and onClose to FeatureStepsHeader, replacing onBack with null
 * when canGoBack is false, after the same low-two-bits skip check that the dialog lambdas use.
 */
package me.didit.sdk.features.document.ui

import me.didit.sdk.ui.components.FeatureStepsHeaderKt
import unnamed.UiComposer
import unnamed.jo0
import unnamed.qo0

/**
 * Steps header content; the back action is only offered when going back is allowed.
 */
internal class StepsHeaderLambda(
    private val canGoBack: Boolean,
    private val onBack: () -> Unit,
    private val currentStep: Int,
    private val totalSteps: Int,
    private val onClose: () -> Unit,
) : (jo0, Int) -> Unit {

    override fun invoke(composer: jo0, changed: Int) {
        if (changed and 3 == 2) {
            val composerImpl = composer as qo0
            if (composerImpl.D()) {
                composerImpl.U()
                return
            }
        }
        // The fifth argument is null and the flags are 0 and 16; currentStep and totalSteps are
        // passed as given, with no range check here.
        FeatureStepsHeaderKt.FeatureStepsHeader(
            currentStep,
            totalSteps,
            if (canGoBack) onBack else null,
            onClose,
            null,
            composer as UiComposer,
            0,
            16,
        )
    }
}
