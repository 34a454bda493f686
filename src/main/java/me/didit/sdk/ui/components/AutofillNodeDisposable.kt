/*
 * Removes an autofill node from its autofill tree when the Compose disposable effect returning
 * this object is disposed.
 */
package me.didit.sdk.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree

@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillNodeDisposable(
    private val autofillTree: AutofillTree,
    private val node: AutofillNode,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal is keyed by the node's id, and an id that is no longer present is simply
        // ignored.
        autofillTree.children.remove(node.id)
    }
}
