package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import me.didit.sdk.ui.flow.FeatureType
import unnamed.ComposeCall

// Joins for unnamed.ScreenLambda (kind 21) and ScreenLambda4: StartKYCScreen's redo head and the
// screen drawn again with the composer recomposition hands over.

internal fun redoContent(redoContent: RedoContent, appName: String, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { RedoHead(redoContent, appName) }
    return Unit
}

/** StartKYCScreen drawn again (unnamed.ScreenLambda4's default kind); defaults is the compiler's mask, unused here. */
internal fun startKycScreenScope(
    features: List<FeatureType>,
    completedCount: Int,
    onContinue: () -> Unit,
    onClose: (() -> Unit)?,
    redoContent: RedoContent?,
    modifier: Modifier,
    defaults: Int,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { StartKYCScreen(features, completedCount, onContinue, onClose, redoContent, modifier) }
    return Unit
}
