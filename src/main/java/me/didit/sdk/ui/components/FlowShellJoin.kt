package me.didit.sdk.ui.components

import androidx.compose.runtime.Composer
import unnamed.ComposeCall

// Join for unnamed.ScreenLambda (kind 13): FlowCheck drawn again with the composer recomposition
// hands over.

internal fun checkStateContent(text: String, state: FlowCheckState, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { FlowCheck(text, state) }
    return Unit
}
