package me.didit.sdk.features.investigator.ui

import androidx.compose.runtime.Composer
import java.util.Locale
import me.didit.sdk.features.investigator.InvestigatorController
import me.didit.sdk.features.investigator.InvestigatorRequest
import unnamed.ComposeCall

// Joins for unnamed.ScreenLambda (kinds 14 and 15) and ScreenLambda6 (kind 0): InvestigatorPage,
// RequestStatusNote and SourceOption drawn again with the composer recomposition hands over.

internal fun requestContent(request: InvestigatorRequest, locale: Locale, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { RequestStatusNote(request, locale) }
    return Unit
}

/** InvestigatorPage drawn again (unnamed.ScreenLambda kind 14). */
internal fun controllerContent(controller: InvestigatorController, onClose: () -> Unit, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { InvestigatorPage(controller, onClose) }
    return Unit
}

/** SourceOption drawn again (unnamed.ScreenLambda6 kind 0). */
internal fun sourceOption(text: String, onClick: () -> Unit, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { SourceOption(text, onClick) }
    return Unit
}
