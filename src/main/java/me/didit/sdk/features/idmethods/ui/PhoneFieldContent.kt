/*
 * Binds a phone-number text field to state owned by the caller: edits write into phoneNumber, the
 * keyboard's Done action runs submit, and phoneFocus lets the caller move focus to the field.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import me.didit.sdk.R
import me.didit.sdk.ui.components.LabeledField

internal class PhoneFieldContent(
    private val phoneNumber: MutableState<String>,
    private val submit: () -> Unit,
    private val phoneFocus: FocusRequester,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A paste of 25 characters keeps only the first 20.
        LabeledField(
            label = stringResource(R.string.phone_placeholder),
            value = phoneNumber.value,
            // Input is capped at 20 characters
            onChange = { input -> phoneNumber.value = input.take(20) },
            keyboardType = KeyboardType.Phone,
            onKeyboardDone = submit,
            focusRequester = phoneFocus,
        )
    }
}
