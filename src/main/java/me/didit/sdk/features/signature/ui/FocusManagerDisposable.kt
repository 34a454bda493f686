/*
 * Clears focus through the given FocusManager when the Compose effect returning this result is
 * disposed.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

internal class FocusManagerDisposable(private val focusManager: FocusManager) : DisposableEffectResult {
    override fun dispose() {
        focusManager.clearFocus()
    }
}
