/*
 * Lays out a screen as a vertically scrolling content column above an action column, both inside
 * ScreenContainer with navigation-bar and horizontal padding. The content takes the leftover
 * height through weight(1f), so the action column keeps its natural height at the bottom. One
 * scroll state drives both the scrolling and the fading edge over the content.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Set on the action column so UI tests can find it.
 */
internal const val BOTTOM_ACTION_BAR_TAG = "BOTTOM_ACTION_BAR"

/**
 * Screen container with a scrollable content area above a pinned action bar
 * using the `ButtonSeparator` and `PoweredByView` primitives.
 *
 * Pass [fillContentHeight] = true to make the scrolling content at least as
 * tall as the available area, so the action bar stays pinned at the bottom.
 */
@Composable
fun BottomActionBarScreen(
    fillContentHeight: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
    actions: @Composable ColumnScope.() -> Unit,
) {
    ScreenContainer(
        Modifier.navigationBarsPadding().padding(horizontal = DiditDimensions.spacingXL),
    ) {
        val scrollState = rememberScrollState()
        val scrolling = Modifier.fillMaxWidth().verticalScroll(scrollState)
        // Reuses the scroll state from the line above, so the fade follows the same scroll
        // position.
        val fadingEdge = Modifier.scrollFadingEdge(ThemeManager.background, scrollState)
        if (fillContentHeight) {
            // BoxWithConstraints exposes the height left after the weight as maxHeight. heightIn
            // comes after verticalScroll, so it sets the minimum height of the scrolled content,
            // not of the viewport, and taller content still scrolls.
            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .then(fadingEdge),
            ) {
                // Give the scrolling column at least the full available height.
                Column(
                    modifier = scrolling.heightIn(min = maxHeight),
                ) {
                    content()
                }
            }
        } else {
            // Here the content keeps its natural height, and the fade is applied before scrolling,
            // so it stays on the visible viewport.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .then(fadingEdge)
                    .then(scrolling),
            ) {
                content()
            }
        }
        // Has no weight, so it is measured at its own height and placed below the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(BOTTOM_ACTION_BAR_TAG),
        ) {
            ButtonSeparator(DiditDimensions.spacingXL)
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            actions()
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))
            PoweredByView(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        }
    }
}
