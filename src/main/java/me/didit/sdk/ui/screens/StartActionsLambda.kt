/*
 * Renders the start screen's action buttons as a composable lambda on BankStepState, leaving the
 * receiver unused. In sandbox mode a picker button sets the shared MutableState flag to true
 * through openSandboxPicker, and a quiet button calls start. Otherwise a single button labelled
 * actionLabel calls start.
 */
package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowButtonKind

/**
 * Start actions: in sandbox a scenario-picker button plus a quiet "start without" button, otherwise
 * the action button.
 */
internal class StartActionsLambda(
  private val sandbox: Boolean,
  private val showSandboxPickerDelegate: MutableState<Boolean>,
  private val sandboxOpener: ActionLink,
  private val start: ActionCallback,
  private val actionLabel: String,
) : @Composable BankStepState.() -> Unit {

  @Composable
  override fun invoke(
    p1: BankStepState,
  ) {
    if (sandbox) {
      // remember keyed on the state object keeps one onClick lambda across recompositions until a
      // different MutableState is passed in.
      FlowButton(
        text = stringResource(R.string.sandbox_picker_choose),
        onClick =
          remember(showSandboxPickerDelegate) {
            { openSandboxPicker(showSandboxPickerDelegate) }
          },
        modifier = androidx.compose.ui.focus.a.b(Modifier, sandboxOpener),
      )
      FlowButton(
        text = stringResource(R.string.sandbox_picker_start_without),
        onClick = start,
        kind = FlowButtonKind.QUIET,
      )
    } else {
      FlowButton(text = actionLabel, onClick = start)
    }
  }

  internal companion object {
    /**
     * Only ever sets the flag to true, so it stays true until something else sets it back to
     * false.
     */
    internal fun openSandboxPicker(showSandboxPicker: MutableState<Boolean>) {
      showSandboxPicker.value = true
    }
  }
}
