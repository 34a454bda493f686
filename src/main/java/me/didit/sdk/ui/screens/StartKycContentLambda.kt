/*
 * Builds the start screen body as a composable lambda on BankStepState, leaving the receiver
 * unused. The sandbox, returning and redo values decide which notes and chips appear around the
 * header and rows. showDataSheetDelegate is a shared flag that the privacy note's link sets to
 * true through openDataSheet.
 */
package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import me.didit.sdk.R
import me.didit.sdk.features.sandbox.ui.SandboxStartNote
import me.didit.sdk.ui.components.FlowNote
import me.didit.sdk.ui.flow.FeatureType

/**
 * The start body: sandbox note, saved chip, welcome header and feature rows, then the kept line, the
 * resume note or the privacy note.
 */
internal class StartKycContentLambda(
  private val sandbox: Boolean,
  private val returning: Boolean,
  private val features: List<FeatureType>,
  private val resumedAt: Int,
  private val selfieOnly: Boolean,
  private val isKyb: Boolean,
  private val redo: RedoContent?,
  private val appName: String,
  private val showDataSheetDelegate: MutableState<Boolean>,
  private val dataSheetLink: ActionLink,
) : @Composable BankStepState.() -> Unit {

  @Composable
  override fun invoke(
    p1: BankStepState,
  ) {
    if (sandbox) SandboxStartNote()
    if (returning) SavedChip()
    WelcomeHeader(features, returning, resumedAt, selfieOnly, isKyb, redo, appName)
    // Redo's own feature list replaces features when redo is non-null, and resumedAt reaches the
    // rows only for returning users. For example, returning=false with resumedAt=3 passes null.
    NodeRows(redo?.features ?: features, selfieOnly, if (returning) resumedAt else null)
    // The closing line is picked in order: redo wins over returning, and the privacy note shows
    // only on a first, non-redo, non-sandbox start. A redo with null kept shows nothing here.
    if (redo != null) {
      redo.kept?.let { KeptLine(it) }
    } else if (returning) {
      FlowNote(R.drawable.ic_flow_shield_check) { ResumeNoteText() }
    } else if (!sandbox) {
      PrivacyNote(
        appName,
        remember(showDataSheetDelegate) { { openDataSheet(showDataSheetDelegate) } },
        dataSheetLink,
      )
    }
  }

  internal companion object {
    internal fun openDataSheet(showDataSheet: MutableState<Boolean>) {
      showDataSheet.value = true
    }
  }
}
