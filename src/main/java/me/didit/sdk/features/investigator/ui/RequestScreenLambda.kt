/*
 * Draws the investigator request screen into the caller's column. It shows a brand header, a title
 * with the request intro, an announced status area, the message history and, when replies are
 * allowed, a text field and a photo picker. Current text, photos, errors and the sending flag come
 * from the form state. Every edit goes to the actions object rather than being changed here, and
 * both inputs are disabled while sending.
 */
package me.didit.sdk.features.investigator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.investigator.FormError
import me.didit.sdk.features.investigator.InvestigatorRequest
import me.didit.sdk.features.investigator.fillCopy
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfNote
import java.util.Locale

internal class RequestScreenLambda(
    private val organization: String,
    private val request: InvestigatorRequest,
    private val form: InvestigatorForm,
    private val actions: InvestigatorActions,
    private val locale: Locale,
    private val continueUrl: String?,
) {
    /**
     * The ColumnScope is taken explicitly so it can be forwarded to PhotoField. All other children
     * are emitted straight into the caller's column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        InvestigatorBrand(organization, stringResource(R.string.investigator_message_about))
        VfHead(
            title = stringResource(R.string.investigator_has_question, organization),
            desc = fillCopy(request.copy["intro"], mapOf("organization" to organization)),
            bold = true,
        )
        // The polite live region lets screen readers announce the send error, the status and the
        // redo note as they appear, without interrupting current speech.
        Column(
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only a SEND error is shown here, and its wording says the draft was kept. A MISSING
            // error is shown on the message field instead.
            if (form.error == FormError.SEND) {
                VfNote(
                    stringResource(R.string.investigator_send_error_kept),
                    iconRes = R.drawable.ic_flow_alert,
                    tone = FlowMarkTone.BAD,
                )
            }
            RequestStatusNote(request, locale)
            // A non-null continue URL only adds the redo-steps note; the URL itself is not used on
            // this screen.
            if (continueUrl != null) {
                VfNote(
                    stringResource(R.string.investigator_redo_steps_description),
                    iconRes = R.drawable.ic_flow_rotate_cw,
                    tone = FlowMarkTone.REVIEW,
                )
            }
        }

        // takeIf skips the whole history column when messages are null or empty, so no empty
        // spaced column is emitted.
        request.messages.orEmpty().takeIf { it.isNotEmpty() }?.let { messages ->
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                messages.forEach { message ->
                    val fromPerson = message.author == "person"
                    MessageBubble(
                        author = when (message.author) {
                            "person" -> stringResource(R.string.investigator_you)
                            "agent" -> organization
                            else -> stringResource(R.string.investigator_system)
                        },
                        time = formatMessageTime(message.createdAt, locale),
                        text = message.text,
                        attachments = message.attachments.orEmpty().map(InvestigatorRequest.Attachment::name),
                        mine = fromPerson,
                    ) {
                        MessageDetails(fromPerson, message, organization)
                    }
                }
            }
        }

        // When the request cannot take replies, only the header, the notes and the history render.
        if (request.canReply) {
            MessageField(
                label = stringResource(R.string.investigator_message_label),
                value = form.text,
                maxLength = request.maxTextLength,
                errorText = if (form.error == FormError.MISSING) stringResource(R.string.investigator_empty_error) else null,
                enabled = !form.isSending,
                onValueChange = { actions.updateText(it, request.maxTextLength) },
            )
            // The caller's scope is forwarded, maxFiles is passed as the photo limit, and the hint
            // is always shown on this screen.
            PhotoField(
                scope,
                photos = form.photos,
                maxPhotos = request.maxFiles,
                enabled = !form.isSending,
                error = form.photoError,
                showHint = true,
                onAdd = { actions.addPhoto() },
                onRemove = { actions.removePhoto(it) },
            )
        }
    }
}
