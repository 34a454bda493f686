package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.CompletionDisplayMode
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowMark
import me.didit.sdk.ui.components.ReferenceChip
import me.didit.sdk.ui.flow.flowAppName
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The final result screen: title, text and mark come from the result kind, followed by an optional
 * reference chip and the done button. Logs a step view for the result when it changes.
 */
@Composable
public fun VerificationDoneScreen(
  status: SessionStatus,
  onDone: () -> Unit,
  mode: CompletionDisplayMode = CompletionDisplayMode.DECISION,
  modifier: Modifier = Modifier,
) {
  val result = resultOf(status, mode)
  val app = flowAppName
  // Keyed on result, so a recomposition with the same result does not log again. For example,
  // KYC_EXPIRED logs "result_id_expired".
  LaunchedEffect(result) { EventService.stepViewed("result_${result.name.lowercase()}") }
  FlowAlertScreen(
    title = stringResource(result.title),
    message = stringResource(result.text, app),
    modifier = modifier,
    mark = { FlowMark(iconRes = result.icon, tone = result.tone) },
    content = { if (result.showsReference) ReferenceChip(sessionReference()) },
    actions = {
      FlowButton(
        // The theme's app name when set; generic fallback otherwise.
        text =
          ThemeManager.appName
            ?.takeIf { !it.isBlank() }
            ?.let { stringResource(R.string.flow_result_back, it) }
            ?: stringResource(R.string.done_continue),
        onClick = onDone,
        kind = if (result.primaryAction) FlowButtonKind.PRIMARY else FlowButtonKind.SECONDARY,
      )
    },
  )
}

/**
 * Maps the session status to a result. With [CompletionDisplayMode.SUBMITTED] an approved, declined or
 * in-review outcome is shown as SUBMITTED instead.
 */
public fun resultOf(status: SessionStatus, mode: CompletionDisplayMode): ResultKind {
  // This when is an expression, so it must cover every status and any new status has to be mapped
  // here before it compiles.
  val decision = when (status) {
    SessionStatus.APPROVED -> ResultKind.APPROVED
    SessionStatus.DECLINED -> ResultKind.DECLINED
    SessionStatus.EXPIRED, SessionStatus.ABANDONED -> ResultKind.EXPIRED
    SessionStatus.KYC_EXPIRED -> ResultKind.ID_EXPIRED
    // Every pending or unfinished status, including NOT_STARTED and IN_PROGRESS, reads as in
    // review.
    SessionStatus.IN_REVIEW,
    SessionStatus.PRE_REVIEW,
    SessionStatus.IN_PROGRESS,
    SessionStatus.NOT_STARTED,
    SessionStatus.RESUBMITTED,
    SessionStatus.AWAITING_USER,
    -> ResultKind.IN_REVIEW
  }

  // Only the decision outcomes are masked. EXPIRED and ID_EXPIRED show as themselves even in
  // SUBMITTED mode.
  val resolved =
    decision.takeIf {
      it == ResultKind.APPROVED || it == ResultKind.DECLINED || it == ResultKind.IN_REVIEW
    } != null
  // Example: DECLINED in SUBMITTED mode gives SUBMITTED, and in DECISION mode gives DECLINED.
  return if (mode == CompletionDisplayMode.SUBMITTED && resolved) ResultKind.SUBMITTED else decision
}

/**
 * The session's reference, falling back to its session id; empty when there is no session data.
 */
public fun sessionReference(): String =
  DiditSdk.sessionStepData?.let { it.sessionReference ?: it.sessionId } ?: ""
