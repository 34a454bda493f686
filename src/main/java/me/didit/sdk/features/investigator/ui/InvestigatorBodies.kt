package me.didit.sdk.features.investigator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import me.didit.sdk.R
import me.didit.sdk.features.investigator.FormError
import me.didit.sdk.features.investigator.InvestigatorDecision
import me.didit.sdk.features.investigator.InvestigatorRequest
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.FlowSpinner
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.VfSmall
import me.didit.sdk.ui.components.VfUploadKt
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.ComposerWrapper
import unnamed.Scopes
import unnamed.mk0

// The page bodies InvestigatorScreens.kt names: the loading and unavailable bodies (the forms of
// ComposableSingletons$InvestigatorScreensKt's lambdas), the request body (RequestScreenLambda),
// and the decision body and message avatar, whose compiled forms DecisionScreenLambda.kt and
// AvatarLambda.kt Kotlin can't build.

/** Loading: a spinner. */
@Composable
internal fun investigatorLoadingContent() {
    FlowSpinner(56.dp, 3.dp)
}

/** The link no longer leads anywhere. */
@Composable
internal fun ColumnScope.investigatorUnavailableContent() {
    VfUploadKt.VfAlertBody(
        Scopes.wrap(this) as mk0,
        R.drawable.ic_flow_link,
        FlowMarkTone.NEUTRAL,
        stringResource(R.string.investigator_unavailable_title),
        stringResource(R.string.investigator_unavailable_description),
        null,
        false,
        null,
        ComposerWrapper.of(currentComposer),
        384,
        112,
    )
}

@Composable
internal fun ColumnScope.investigatorRequestBody(
    organizationName: String,
    request: InvestigatorRequest,
    form: InvestigatorForm,
    actions: InvestigatorActions,
    locale: Locale,
    continueUrl: String?,
) {
    RequestScreenLambda(organizationName, request, form, actions, locale, continueUrl)(this)
}

/**
 * The decision: a card with the headline, the reasons, what would change it and when it was made;
 * then the review note once contested, and the contest form while contesting is allowed.
 */
@Composable
internal fun ColumnScope.investigatorDecisionBody(
    organizationName: String,
    decision: InvestigatorDecision,
    form: InvestigatorForm,
    actions: InvestigatorActions,
    locale: Locale,
) {
    InvestigatorBrand(organizationName, stringResource(R.string.investigator_about_verification))
    VfHead(
        stringResource(R.string.investigator_decision_title),
        stringResource(R.string.investigator_decision_desc, organizationName),
        bold = true,
    )
    val heading = FlowColors.current.heading
    val textStyle = FlowType.sheetText
    Column(
        Modifier
            .fillMaxWidth()
            .background(FlowColors.current.surface2, RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        VfLabel(stringResource(R.string.investigator_why))
        // The headline comes first, then the reasons; blank entries are dropped.
        (listOf(decision.headline) + decision.reasons).filter { it.isNotBlank() }.forEach {
            Text(it, color = heading, style = textStyle)
        }
        val whatWouldChange = decision.whatWouldChange.orEmpty()
        if (whatWouldChange.isNotEmpty()) {
            // A missing "change" entry still shows the heading line, empty.
            Text(decision.copy["change"].orEmpty(), Modifier.padding(top = 4.dp), color = heading, style = textStyle)
            whatWouldChange.forEach { Text("• $it", color = heading, style = textStyle) }
        }
        decision.decidedAt?.let {
            VfSmall(stringResource(R.string.investigator_decided_on, formatDateTime(it, locale)))
        }
    }
    // The review note depends only on contestedAt, not on canContest.
    decision.contest.contestedAt?.let {
        VfNote(
            stringResource(R.string.investigator_review_asked, formatDateTime(it, locale), organizationName),
            icon = R.drawable.ic_vf_check_circle,
            tone = FlowMarkTone.OK,
        )
    }
    if (decision.canContest) {
        MessageField(
            label = stringResource(R.string.investigator_view_label),
            value = form.text,
            maxLength = decision.contest.maxTextLength,
            // Only a missing view marks the field; a send failure shows as a note under it.
            errorText = if (form.error == FormError.MISSING) stringResource(R.string.investigator_view_required) else null,
            enabled = !form.isSending,
            onValueChange = { actions.updateText(it, decision.contest.maxTextLength) },
        )
        if (form.error == FormError.SEND) {
            VfNote(
                stringResource(R.string.investigator_send_error_view_kept),
                icon = R.drawable.ic_flow_alert,
                tone = FlowMarkTone.BAD,
            )
        }
        PhotoField(this, form.photos, 1, !form.isSending, form.photoError, false, { actions.addPhoto() }, { actions.removePhoto(it) })
    }
}

/**
 * A message's avatar: your own messages get the user icon (even when the author is "agent"), the
 * organization's messages its initial, anything else the info icon.
 */
@Composable
internal fun MessageDetails(mine: Boolean, message: InvestigatorRequest.Message, organization: String) {
    when {
        mine -> AvatarTile(iconRes = R.drawable.ic_vf_user)
        message.author == "agent" -> AvatarTile(text = initials(organization))
        else -> AvatarTile(iconRes = R.drawable.ic_flow_info)
    }
}
