/*
 * Passes the content lambda unchanged to ScreenContainer, which runs it with a
 * BoxWithConstraintsScope receiver whose height bounds it can read.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import me.didit.sdk.ui.components.ScreenContainer

/** Wraps [content] in a [ScreenContainer]. */
internal class BankScreenContainerContent(
  private val content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
  @Composable
  operator fun invoke() {
    ScreenContainer(content = content)
  }
}
