/*
 * Lays an invisible BasicTextField over the parent box to take typed, pasted and autofilled input
 * for the code. Every edit goes through applyOtpEdit and is compared with the current code. A
 * changed result goes to acceptInput, while a rejected raw edit bumps resetNonce. Focus changes
 * are written to isFocused, close the paste menu on loss and start or cancel autofill for the
 * node. Text and cursor are transparent and the field is read-only while locked, so the caller's
 * own boxes carry all visible output.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun OtpTextField(
    masked: Boolean,
    alphanumeric: Boolean,
    smsAutofill: Boolean,
    thisBox: BoxScope,
    accessibilityLabel: String?,
    focusRequester: FocusRequester,
    hidePasteMenu: () -> Unit,
    autofill: Autofill?,
    autofillNode: AutofillNode?,
    fieldValue: TextFieldValue,
    code: String,
    codeLength: Int,
    acceptInput: (String) -> Unit,
    locked: Boolean,
    isFocused: MutableState<Boolean>,
    resetNonce: MutableIntState
) {
    // Alphanumeric wins over smsAutofill; the plain numeric keyboard is used only when smsAutofill
    // is set, otherwise the password-style numeric one.
    val keyboardType = when {
        alphanumeric -> KeyboardType.Ascii
        smsAutofill -> KeyboardType.Number
        else -> KeyboardType.NumberPassword
    }
    // Masking affects only the field's own rendering, which is already transparent.
    val visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None

    // The field is invisible; the digit boxes render the entered code
    BasicTextField(
        value = fieldValue,
        onValueChange = { value ->
            val filtered = applyOtpEdit(code, value.text, codeLength, alphanumeric)
            if (filtered != code) {
                // The change test is against code, not fieldValue, so an edit that applyOtpEdit
                // maps back to the current code is never accepted.
                acceptInput(filtered)
            } else if (value.text != code) {
                // Bumping the counter signals that the field text drifted from code without
                // changing code; the field value itself is not touched here.
                resetNonce.intValue = resetNonce.intValue + 1
            }
        },
        modifier = with(thisBox) { Modifier.matchParentSize() }
            .testTag("OTP_CODE_FIELD")
            .then(
                accessibilityLabel?.let { label ->
                    Modifier.semantics { contentDescription = label }
                } ?: Modifier
            )
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                isFocused.value = state.isFocused
                // Losing focus closes the paste menu.
                if (!state.isFocused) {
                    hidePasteMenu()
                }
                // Autofill is requested or cancelled only when an Autofill and a node with a known
                // bounding box both exist.
                if (autofill != null && autofillNode?.boundingBox != null) {
                    if (state.isFocused) {
                        autofill.requestAutofillForNode(autofillNode)
                    } else {
                        autofill.cancelAutofillForNode(autofillNode)
                    }
                }
            },
        readOnly = locked,
        textStyle = TextStyle(color = Color.Transparent),
        keyboardOptions = KeyboardOptions(
            capitalization = if (alphanumeric) KeyboardCapitalization.Characters else KeyboardCapitalization.None,
            keyboardType = keyboardType
        ),
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(Color.Transparent)
    )
}
