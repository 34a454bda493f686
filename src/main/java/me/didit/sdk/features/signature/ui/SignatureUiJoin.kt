package me.didit.sdk.features.signature.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import unnamed.ComposeCall
import unnamed.ParsedPath

// Join for unnamed.DeferredComposable (kind 1): SignatureConsent drawn again with the composer
// recomposition hands over. Bits 0x8 and 0x10 of defaults leave the text and the modifier at their
// defaults.

internal fun restartSignatureConsent(
    checked: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    text: String?,
    modifier: Modifier?,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Any {
    val chosenModifier = if (defaults and 0x10 != 0 || modifier == null) Modifier else modifier
    ComposeCall.run(composer) {
        if (defaults and 0x8 != 0 || text == null) {
            SignatureConsent(checked, enabled, onToggle, modifier = chosenModifier)
        } else {
            SignatureConsent(checked, enabled, onToggle, text, chosenModifier)
        }
    }
    return Unit
}

/** A glyph's parsed path drawn as the library's own path (SignatureIcon). */
internal fun DrawScope.drawPath(path: ParsedPath, color: Color, style: DrawStyle) =
    drawPath(path.path, color, style = style)
