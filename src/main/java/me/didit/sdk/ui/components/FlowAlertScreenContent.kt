/*
 * Builds, without composing anything itself, a lambda to run inside a ColumnScope. The lambda
 * emits the optional mark, then a centered inner column holding the title and optional supporting
 * text 8 dp apart, then the caller's extra content. The mark and extra content sit in the outer
 * column scope, so the outer layout spaces them, not the inner 8 dp spacing.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * Content of [FlowAlertScreen]: the optional [mark], a centered column with the [title]
 * and optional [text], then the [extra] content.
 */
private fun FlowAlertScreenContent(
    mark: (@Composable () -> Unit)?,
    title: String,
    text: String?,
    extra: @Composable ColumnScope.() -> Unit,
): @Composable ColumnScope.() -> Unit = {
    mark?.invoke()
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = FlowType.title,
            color = FlowColors.current.heading,
            textAlign = TextAlign.Center,
            // Announced as a heading and read out when it appears.
            modifier = Modifier.semantics {
                heading()
                liveRegion = LiveRegionMode.Polite
            },
        )
        // Null, empty and whitespace-only text all skip the second Text, so a value like "  " adds
        // neither a blank line nor an extra 8 dp gap.
        if (!text.isNullOrBlank()) {
            Text(
                text = text,
                style = FlowType.lede,
                color = FlowColors.current.textSubtle,
                textAlign = TextAlign.Center,
            )
        }
    }
    extra()
}
