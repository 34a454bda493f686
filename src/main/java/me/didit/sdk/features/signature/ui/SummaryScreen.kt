/*
 * Builds the final summary step of a signing flow inside a SignatureScaffold. Each document gets a
 * row showing its completion status and page count. Below the rows come a preview of the first
 * signature and first initials marks, an optional signer-name input, a consent checkbox and a
 * message for a sign issue. Everything shown is read from the receipt, state and flags passed in,
 * and user edits leave only through the SignatureActions callbacks. Each control that takes input
 * here is disabled while state.busy is true, so nothing changes during a pending operation.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.BankInput
import me.didit.sdk.features.bank.ui.BankRow
import unnamed.BankStepState
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureFieldType
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureSignIssue
import me.didit.sdk.features.signature.SignatureState
import me.didit.sdk.features.signature.hasFields
import me.didit.sdk.features.signature.steps
import me.didit.sdk.ui.theme.ThemeManager

/**
 * needsName decides whether the name input appears, and showNameError decides whether it shows an
 * error. simple picks the consent wording, and images supplies a bitmap for each mark, keyed by
 * field id.
 */
@Composable
internal fun SummaryScreen(
    stepState: BankStepState,
    receipt: SignatureReceipt,
    needsName: Boolean,
    state: SignatureState,
    actions: SignatureActions,
    showNameError: Boolean,
    simple: Boolean,
    palette: SignaturePalette,
    images: Map<String, ImageBitmap>,
) {
    SignatureScaffold(stepState, compact = false) {
        for (document in receipt.documents) {
            // A document with no fields has nothing to fill, so its status is only an agreement
            // line. The wording changes when the receipt requires reading to the end.
            val status = if (!document.hasFields) {
                stringResource(
                    if (receipt.requireReadToEnd) R.string.signature_summary_read_agreed
                    else R.string.signature_summary_agreed
                )
            } else {
                // The plural form is chosen by total, not by done. For example, 3 steps with 2
                // filled passes quantity 3 and the arguments (2, 3).
                val total = document.steps.size
                val done = document.steps.count { it.filled }
                pluralStringResource(R.plurals.signature_summary_fields_done, total, done, total)
            }
            // The row subtitle joins the status and the page text with a middle dot, for example
            // the status followed by " · " and pagesText(document.pages).
            BankRow(
                value = document.title,
                icon = {
                    SignatureIcon(SignatureGlyph.PDF, 18.dp, ThemeManager.surface1)
                },
                type = "$status · ${pagesText(document.pages)}",
                trailing = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The done marker in the trailing slot is drawn for every document row,
                        // whatever its filled count.
                        SignatureIcon(SignatureGlyph.CHECK_CIRCLE, 15.dp, palette.ok)
                        Text(
                            stringResource(R.string.signature_summary_done),
                            style = boardText(12.75.sp, 17.sp, (-0.2).sp, FontWeight.SemiBold),
                            color = palette.ok,
                        )
                    }
                },
            )
        }

        // First signature field and first initials field across all documents
        val marks = receipt.documents.flatMap { it.fields }
            .let { all -> listOfNotNull(
                all.firstOrNull { it.type == SignatureFieldType.SIGNATURE },
                all.firstOrNull { it.type == SignatureFieldType.INITIALS },
            ) }
        // marks holds zero, one or two fields, in the order signature then initials. The card is
        // skipped when the receipt has neither kind.
        if (marks.isNotEmpty()) {
            Row(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(ThemeManager.surface2, RoundedCornerShape(13.5.dp))
                    .padding(start = 16.dp, end = 14.dp, top = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = stringResource(
                            when {
                                // A size of 2 means both kinds are present. With one mark, its
                                // type picks the label; for example, a receipt with only initials
                                // fields gives signature_summary_marks_initials.
                                marks.size == 2 -> R.string.signature_summary_marks
                                marks[0].type == SignatureFieldType.SIGNATURE -> R.string.signature_summary_marks_signature
                                else -> R.string.signature_summary_marks_initials
                            }
                        ),
                        style = boardText(12.75.sp, 17.sp, (-0.2).sp),
                        color = ThemeManager.surface1,
                    )
                    Row(Modifier.height(44.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                        for (mark in marks) {
                            // Initials get a 64dp box with 5dp vertical padding, and signatures
                            // get a 150dp box with 4dp. Inside each box, markFor builds the mark
                            // from the field, the state and the receipt. The image is looked up by
                            // mark.id and is null when the map has no entry.
                            val isInitials = mark.type == SignatureFieldType.INITIALS
                            Box(
                                Modifier
                                    .width(if (isInitials) 64.dp else 150.dp)
                                    .fillMaxHeight()
                                    .background(Color.White, RoundedCornerShape(8.dp))
                                    .padding(horizontal = 8.dp, vertical = if (isInitials) 5.dp else 4.dp),
                            ) { SignatureMarkView(markFor(mark, state, receipt), Modifier.fillMaxSize(), image = images[mark.id]) }
                        }
                    }
                }

                // The change link is hidden when the receipt stage is "code". Otherwise it opens
                // the adopt flow through actions.openAdopt, unless state.busy is true.
                if (receipt.stage != "code") {
                    Text(
                        text = stringResource(R.string.signature_fields_change),
                        style = boardText(14.sp, 18.sp, 0.sp, FontWeight.SemiBold),
                        color = ThemeManager.accentText,
                        modifier = Modifier.clickable(
                            enabled = !state.busy,
                            role = Role.Button,
                            onClick = actions::openAdopt,
                        ),
                    )
                }
            }
        }

        // The name field is bound to state.fullName, and each edit goes to actions.editSignerName.
        // Capitalization is by words and autocorrect is off, so names are not rewritten.
        if (needsName) {
            BankInput(
                stringResource(R.string.signature_summary_name_label),
                state.fullName,
                actions::editSignerName,
                enabled = !state.busy,
                placeholder = stringResource(R.string.signature_summary_name_placeholder),
                error = if (showNameError) stringResource(R.string.signature_summary_name_error) else null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text,
                ),
                topPadding = 16.dp,
            )
        }

        SignatureConsent(
            checked = state.finalConsent,
            enabled = !state.busy,
            onToggle = actions::setFinalConsent,
            text = stringResource(
                when {
                    // simple is checked first, so it wins over a qualified receipt. Only a receipt
                    // that is neither simple nor qualified gets the advanced wording.
                    simple -> R.string.signature_summary_consent_simple
                    receipt.qualified -> R.string.signature_summary_consent_qualified
                    else -> R.string.signature_summary_consent_advanced
                }
            ),
            modifier = Modifier.padding(top = 20.dp),
        )

        // Only OFFLINE and UNAVAILABLE map to a message. Any other signIssue value leaves
        // issueMessage null, and no text is drawn.
        val issueMessage = when (state.signIssue) {
            SignatureSignIssue.OFFLINE -> R.string.signature_summary_issue_offline
            SignatureSignIssue.UNAVAILABLE -> R.string.signature_summary_issue_unavailable
            else -> null
        }
        if (issueMessage != null) {
            // The polite live region lets accessibility services announce the issue when it
            // appears, without interrupting current speech.
            Text(
                stringResource(issueMessage),
                style = boardText(12.75.sp, 17.sp, (-0.2).sp),
                color = palette.error,
                modifier = Modifier.padding(top = 12.dp).semantics { liveRegion = LiveRegionMode.Polite },
            )
        }
    }
}
