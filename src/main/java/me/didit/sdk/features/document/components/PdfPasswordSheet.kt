package me.didit.sdk.features.document.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.ui.components.GhostButton
import me.didit.sdk.ui.components.LabeledField
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Bottom sheet asking for the password of a password-protected PDF: drag handle,
 * title + body (the body names the file when it is known), a single [LabeledField]
 * for the password (focused on appear, showing an error when the last password was
 * wrong), an open button enabled once something is typed, and "Choose another file"
 * as a ghost button, which is also what dismissing the sheet does.
 */
@Composable
internal fun PdfPasswordSheet(
    fileName: String?,
    wrong: Boolean,
    onSubmit: (String) -> Unit,
    onChooseAnother: () -> Unit,
) {
    var password by remember { mutableStateOf("") }
    // requestFocus throws if the requester is not yet attached to the field, so the effect below
    // wraps it in runCatching instead of crashing.
    val focusRequester = remember { FocusRequester() }
    // Land the cursor in the password field as soon as the sheet enters.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    // Remembered per onSubmit, but password is read when the lambda runs, so it always sends the
    // current text. The empty check matters because the keyboard Done action bypasses the button's
    // enabled flag.
    val submit =
        remember(onSubmit) { { if (password.isNotEmpty()) onSubmit.invoke(password) } }
    // Any dismissal goes through onChooseAnother, so closing the sheet never submits a password.
    SdkBottomSheet(
        onDismissRequest = onChooseAnother,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A 36×5 grabber is drawn here because the sheet draws no drag handle of its own.
            Spacer(
                Modifier.align(Alignment.CenterHorizontally)
                    .size(36.dp, 5.dp)
                    .background(ThemeManager.sheetGrabber, RoundedCornerShape(3.dp)),
            )
            // A null fileName falls back to the generic body text.
            StepHead(
                stringResource(R.string.doc_pdf_title),
                fileName?.let { stringResource(R.string.doc_pdf_body, it) }
                    ?: stringResource(R.string.doc_pdf_body_generic),
            )
            // Done on the keyboard goes through the same guarded submit as the open button.
            LabeledField(
                label = stringResource(R.string.doc_pdf_field),
                value = password,
                onValueChange = { password = it },
                error = if (wrong) stringResource(R.string.doc_pdf_wrong) else null,
                isPassword = true,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                onAction = submit,
                focusRequester = focusRequester,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                PrimaryButton(
                    text = stringResource(R.string.doc_pdf_open),
                    onClick = submit,
                    enabled = password.isNotEmpty(),
                )
                GhostButton(
                    stringResource(R.string.doc_pdf_choose_another),
                    onChooseAnother,
                )
            }
        }
    }
}
