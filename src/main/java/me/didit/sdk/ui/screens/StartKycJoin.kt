package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composer
import unnamed.ComposeCall

// Join for unnamed.ScreenLambda (kind 21): StartKYCScreen's redo head drawn again with the composer
// recomposition hands over.

internal fun redoContent(redoContent: RedoContent, appName: String, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { RedoHead(redoContent, appName) }
    return Unit
}
