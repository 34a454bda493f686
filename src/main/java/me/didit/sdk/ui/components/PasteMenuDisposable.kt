/*
 * Calls hidePasteMenu when the Compose disposable effect returning this instance is disposed.
 */
package me.didit.sdk.ui.components

import androidx.compose.runtime.DisposableEffectResult

internal class PasteMenuDisposable(
    private val hidePasteMenu: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        hidePasteMenu()
    }
}
