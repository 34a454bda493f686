package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composer
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import unnamed.ComposeCall

// Joins for unnamed.ScreenLambda (kinds 11 and 12): FaceUploadStatusSheet's success and advanced
// contents drawn again with the composer recomposition hands over.

internal fun nextStepContent(
    response: NextStepResponse,
    onContinue: (NextStepResponse) -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { SuccessContent(response, onContinue) }
    return Unit
}

internal fun currentStepContent(
    step: SessionCurrentStep,
    onAdvanced: (SessionCurrentStep) -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { AdvancedContent(step, onAdvanced) }
    return Unit
}
