package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Trailing slot of the scaffold: optional legal content plus the powered-by footer
 * when the flow is secured.
 */
private fun FlowScaffoldTrailing(
    legal: (@Composable ColumnScope.() -> Unit)?,
    secured: Boolean,
): @Composable ColumnScope.() -> Unit = {
    legal?.invoke(this)
    if (secured) {
        // Shown only when secured, and always below any legal content.
        PoweredByView()
    }
}
