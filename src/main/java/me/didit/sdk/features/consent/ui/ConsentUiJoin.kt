package me.didit.sdk.features.consent.ui

import androidx.compose.runtime.Composer
import me.didit.sdk.models.NextStepResponse
import unnamed.ComposeCall

// Join for unnamed.ScreenLambda5 (kind 1): BiometricConsentScreen drawn again with the composer
// recomposition hands over.

internal fun renderBiometricConsent(
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onGive: () -> Unit,
    onEnd: (NextStepResponse) -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { BiometricConsentScreen(currentFeatureIndex, totalFeatures, onClose, onGive, onEnd) }
    return Unit
}
