/*
 * Renders the body of the one-time-code step: the code input, the error text, the list of
 * documents the code covers, and a note about validity and resending. The typed code lives in a
 * MutableState owned by the caller, so the caller reads it directly, and every edit also clears
 * the current error through actions. An Expired error takes its own branch and returns early. That
 * branch shows only the error and, when more codes remain, a resend link. Any other state draws
 * the inline error, the documents and the note, which can offer resend once the countdown reaches
 * zero.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.ui.BankRow
import me.didit.sdk.features.bank.ui.BankSectionLabel
import me.didit.sdk.features.bank.ui.BankTextNote
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.signature.SignatureActions
import me.didit.sdk.features.signature.SignatureCodeError
import me.didit.sdk.features.signature.SignatureReceipt
import me.didit.sdk.features.signature.SignatureState
import me.didit.sdk.ui.components.OTPCodeInput
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The OTP screen content (`CodeScreen`): the 6 digit boxes, the error copy, the document list and
 * the validity/resend note. Driven off the view-model's code state.
 */
@Composable
internal fun CodeScreenContent(
    codeState: MutableState<String>,
    actions: SignatureActions,
    receipt: SignatureReceipt,
    error: SignatureCodeError?,
    lastCode: Boolean,
    state: SignatureState,
    resendInSeconds: Int,
) {
    // Delegating to codeState means assigning code writes through to the caller's state. That
    // triggers recomposition here and keeps the caller's value current.
    var code by codeState
    // The input is fixed at six boxes and is disabled when receipt.codeByEmail is true. Every box
    // gets error styling whenever any error is set, not only the box being typed in.
    OTPCodeInput(
        code = code,
        onCodeChange = {
            code = it
            actions.clearCodeError()
        },
        codeLength = 6,
        locked = receipt.codeByEmail,
        modifier = Modifier
            .padding(top = 25.dp)
            .fillMaxWidth(),
        digitContent = { _, digit, focused -> CodeBox(digit, focused, isError = error != null) },
    )

    // This mono style is shared by the error text and the expired-state resend link, so both
    // render alike.
    val errorColor = signaturePalette().error
    val monoError = boardText(13.sp, 19.5.sp, (-0.5).sp, FontWeight.Medium)
    // An expired code gets the glyph row plus a resend link instead of the document list and note.
    if (error == SignatureCodeError.Expired) {
        // Expired: the error with a warning glyph, then a resend link in place of the note.
        Row(
            modifier = Modifier.padding(top = 14.dp).padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            SignatureIcon(SignatureGlyph.ALERT, 14.dp, errorColor)
            Text(codeErrorText(error), color = errorColor, style = monoError)
        }
        // The link is hidden once the last code has been used, and it ignores taps while
        // state.busy is true.
        if (!lastCode) {
            Text(
                stringResource(R.string.signature_code_resend),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .clickable(enabled = !state.busy, role = Role.Button, onClick = actions::resendCode)
                    .padding(horizontal = 4.dp),
                color = ThemeManager.accentText,
                style = monoError,
            )
        }
        // Returning here skips the document list and the validity note for the expired case.
        return
    }
    // Non-expired errors appear as plain text above the documents, with no glyph and no link.
    if (error != null) {
        Text(
            codeErrorText(error),
            modifier = Modifier.padding(top = 8.dp),
            color = errorColor,
            style = monoError,
        )
    }

    // The documents covered by the code.
    BankSectionLabel(label = stringResource(R.string.signature_code_label), gap = 22.dp)
    // Every row is given the same receipt.hasFields flag, so only the document itself varies
    // between rows.
    receipt.documents.forEach { doc ->
        BankRow(value = doc.title, icon = {}, type = documentMeta(doc, receipt.hasFields))
    }
    // After the last code nothing can be sent again, so the note just states that.
    val note = if (lastCode) {
        stringResource(R.string.signature_code_no_more_sends)
    } else {
        // Both the plural quantity and the format argument are a constant 5, independent of the
        // receipt.
        pluralStringResource(R.plurals.signature_code_validity, 5, 5)
    }
    val copy = stringResource(R.string.signature_code_resend)
    // For example, with resendInSeconds = 30 and codes remaining, the note is followed by the
    // resend-in string filled with countdown(30). At 0 the note stands alone and the resend action
    // is offered instead.
    val withResend = when {
        lastCode -> note
        resendInSeconds > 0 -> "$note ${stringResource(R.string.signature_code_resend_in, countdown(resendInSeconds))}"
        else -> note
    }
    BankTextNote(
        text = withResend,
        icon = R.drawable.ic_location_clock,
        // Resend is offered only while more codes remain, the cooldown has run out and nothing is busy.
        resolvedPair = if (lastCode || resendInSeconds > 0 || state.busy) null else copy to actions::resendCode,
    )
}
