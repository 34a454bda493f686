/*
 * Renders a bank credential form from the fields in BankState, keeping typed values, revealed
 * passwords, a dismissed-error marker and per-field focus requesters as remembered local state.
 * Edits go into the values map. Submitting trims non-password values, drops empty ones and passes
 * the map to BankActions.submitCredentials, but only when every required field is filled and
 * nothing is submitting or cancelling. When the state reports an Invalid error, an effect clears
 * password and OTP values and moves focus to the refused field or to the first text field. Errors
 * appear either under the refused field or once under the form, and CredentialInput draws each
 * non-choice field.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankAccountProblem
import me.didit.sdk.features.bank.BankCredentialField
import me.didit.sdk.features.bank.BankCredentialFields
import me.didit.sdk.features.bank.BankCredentialKind
import me.didit.sdk.features.bank.BankCredentialSubmitError
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.ui.theme.ThemeManager
import androidx.compose.runtime.MutableState

/**
 * Credential form for a bank connection: one input per credential field, or a list of rows for a
 * choice, followed by the submit and cancel buttons. Also used for follow-up challenges.
 */
@Composable
internal fun ColumnScope.CredentialFormScreen(
    state: BankState,
    actions: BankActions,
) {
    val fields = state.credentialFields
    val keys = fields.map { it.key }

    // Keyed by the list of field keys, so a field set with different keys, such as a follow-up
    // challenge, starts with empty values and nothing revealed. The same keys in the same order
    // keep what was typed.
    var values by remember(keys) { mutableStateOf(emptyMap<String, String>()) }
    var revealed by remember(keys) { mutableStateOf(emptySet<String>()) }
    // The error the user dismissed by editing; it stays hidden until a different one arrives.
    var dismissed by remember { mutableStateOf<BankCredentialSubmitError?>(null) }
    // Only non-choice fields get a requester, which matches the later focus.getValue call made
    // only for non-choice fields.
    val focus = remember(keys) {
        fields
            .filter { it.kind != BankCredentialKind.CHOICE }
            .associate { it.key to FocusRequester() }
    }

    val challenge = BankCredentialFields.isChallenge(fields)
    // The comparison is by identity, so only the exact error object that was dismissed stays
    // hidden; a new instance, even an equal one, shows again.
    val submitError = state.credentialError?.takeIf { it !== dismissed }

    // A rejected submission drops the secrets and one-time codes and focuses a field to retry.
    val refusal = submitError as? BankCredentialSubmitError.Invalid
    // Null when the Invalid error names no field or a key this form lacks; that error is then
    // shown under the form instead.
    val refusedField = refusal?.field?.takeIf { it in keys }
    // Runs once per new error object and checks the raw state error rather than submitError, so it
    // still reacts when the user had dismissed an earlier error.
    LaunchedEffect(state.credentialError) {
        if (state.credentialError is BankCredentialSubmitError.Invalid) {
            // Keys with no matching field have a null kind and are kept. For example, {user: "a",
            // pin: "1234"} with pin as PASSWORD becomes {user: "a"}.
            values = values.filterKeys { key ->
                fields.firstOrNull { it.key == key }?.kind.let {
                    it != BankCredentialKind.PASSWORD && it != BankCredentialKind.OTP
                }
            }
            // Without a refused field, focus goes to the first non-choice field in field order,
            // because associate keeps the order of the filtered list.
            val target = refusedField?.let { focus[it] } ?: focus.values.firstOrNull()
            if (target != null) {
                // Any throwable from requestFocus is swallowed, so a failed focus never breaks the
                // error handling above.
                try {
                    target.requestFocus()
                } catch (e: Throwable) {
                    // Focusing is best effort.
                }
            }
        }
    }

    // Passwords keep surrounding spaces while other values are trimmed, so a value of only spaces
    // counts as empty for the required check and is left out of the submission.
    fun valueOf(field: BankCredentialField): String {
        val raw = values[field.key].orEmpty()
        return if (field.kind == BankCredentialKind.PASSWORD) raw else raw.trim()
    }
    // With no fields at all, none returns true and the form can be submitted.
    val canSubmit = fields.none { it.required && valueOf(it).isEmpty() }
    val busy = state.isSubmitting || state.isCancelling
    // The guard repeats the button's enabled rule because the keyboard Done action also calls
    // submit.
    val submit: () -> Unit = {
        if (canSubmit && !busy) {
            // Empty optional answers are omitted. For example, {user: " ana ", note: ""} is sent
            // as {user: "ana"}.
            actions.submitCredentials(fields.associate { it.key to valueOf(it) }.filterValues { it.isNotEmpty() })
        }
    }

    // An institution flagged searchesInProvider is treated like an unknown bank: generic titles
    // and the any-bank row.
    val bank = state.institution
        ?.takeIf { !it.searchesInProvider }

    // A challenge title wins over the bank name; for descriptions the order flips, and a
    // non-challenge form always gets the plain description.
    val title = when {
        challenge -> stringResource(R.string.bank_credentials_challenge_title)
        bank != null -> stringResource(R.string.bank_credentials_title, bank.name)
        else -> stringResource(R.string.bank_credentials_title_generic)
    }
    val description = when {
        !challenge -> stringResource(R.string.bank_credentials_description)
        bank != null -> stringResource(R.string.bank_credentials_challenge_description, bank.name)
        else -> stringResource(R.string.bank_credentials_challenge_description_generic)
    }

    // Shown under the form when the error is not tied to a single field.
    val formError = if (submitError != null && refusedField == null) {
        // Only Failed and Invalid produce text here; any other error kind leaves the form-level
        // message empty.
        when (submitError) {
            is BankCredentialSubmitError.Failed -> stringResource(R.string.bank_credentials_failed)
            is BankCredentialSubmitError.Invalid -> stringResource(
                if (challenge) R.string.bank_credentials_error_challenge_rejected
                else R.string.bank_credentials_error_answer_rejected,
            )
            else -> null
        }
    } else {
        null
    }

    // Submit is disabled while incomplete or busy and shows loading only while submitting. Cancel
    // is disabled while either a submission or a cancellation is running.
    BankColumnScreen(
        title = title,
        description = description,
        note = BankNote(stringResource(R.string.bank_credentials_note), R.drawable.ic_bank_lock),
        buttons = listOf(
            BankButton(
                text = stringResource(if (challenge) R.string.common_continue else R.string.bank_credentials_submit),
                primary = true,
                onClick = submit,
                enabled = canSubmit && !busy,
                loading = state.isSubmitting,
            ),
            BankButton(
                text = stringResource(R.string.bank_account_cancel),
                onClick = actions::cancelAccountCheck,
                enabled = !busy,
                primary = false,
            ),
        ),
    ) {
        // The bank being connected, or a generic row when it is not known.
        BankSectionLabel(label = stringResource(R.string.bank_consent_bank_label))
        if (bank != null) {
            BankRow(
                value = bank.name,
                icon = { BankMark(name = bank.name, logoUrl = bank.logoUrl) },
            )
        } else {
            BankRow(
                value = stringResource(R.string.bank_picker_any_bank),
                icon = {},
            )
        }

        // key(field.key) ties each field's remembered input state to its key rather than its
        // position in the list.
        fields.forEachIndexed { index, field ->
            key(field.key) {
                // The error for the refused field, shown under it; the next edit dismisses it.
                val message = refusedField
                    .takeIf { it == field.key }
                    ?.let {
                        // A REQUIRED reason wins over the field kind; otherwise password fields
                        // get the generic rejection and all others the wrong-answer text.
                        stringResource(
                            when {
                                refusal?.reason == BankAccountProblem.REQUIRED -> R.string.bank_account_error_required
                                // A rejected password is not a wrong answer to a question: naming
                                // the second factor here would be false.
                                field.kind == BankCredentialKind.PASSWORD -> R.string.bank_credentials_error_rejected
                                else -> R.string.bank_credentials_error_answer_rejected
                            },
                        )
                    }
                // A built-in string resource for this field in the current SDK language takes the
                // place of the provider's label when ownLabel returns one.
                val labelRes = BankCredentialFields.ownLabel(field, DiditSdk.languageCode)
                val label = labelRes?.let { stringResource(it) } ?: field.label
                // The first field sits 20dp below the bank row and later fields 16dp below the
                // previous one.
                val top = if (index == 0) 20.dp else 16.dp
                field.prompt?.let { prompt ->
                    // The provider's own prompt, shown above the field.
                    Text(
                        text = prompt,
                        modifier = Modifier.padding(top = top),
                        color = ThemeManager.pillText,
                        style = boardText(14.sp, 20.sp, (-0.2).sp, FontWeight.Medium),
                    )
                }
                if (field.kind == BankCredentialKind.CHOICE) {
                    // Choices are tappable rows; the stored value is marked as selected.
                    BankSectionLabel(label = label, gap = if (field.prompt != null) 8.dp else top)
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // A tap replaces any earlier pick for this field with the choice's value
                        // and dismisses the current error. The rows stay open unless a submission
                        // is running.
                        field.choices.forEach { choice ->
                            BankRow(
                                value = choice.label,
                                icon = {},
                                selected = values[field.key] == choice.value,
                                picked = true,
                                open = !state.isSubmitting,
                                toggle = {
                                    values = values + (field.key to choice.value)
                                    dismissed = state.credentialError
                                },
                            )
                        }
                    }
                } else {
                    // Each keystroke stores the raw text and marks the current error as dismissed,
                    // which hides both the field message and the form message until a different
                    // error object arrives.
                    CredentialInput(
                        field = field,
                        label = label,
                        value = values[field.key].orEmpty(),
                        onValueChange = {
                            values = values + (field.key to it)
                            dismissed = state.credentialError
                        },
                        shown = field.key in revealed,
                        onToggleShown = {
                            revealed = if (field.key in revealed) revealed - field.key else revealed + field.key
                        },
                        enabled = !state.isSubmitting,
                        error = message,
                        focusRequester = focus.getValue(field.key),
                        onDone = submit,
                        // A prompt above the field already supplies the top gap.
                        topPadding = if (field.prompt != null) 8.dp else top,
                    )
                }
                // The refused-field message is drawn below the input or the choice list, whichever
                // this field uses.
                message?.let { FieldMessage(it, visible = true) }
            }
        }

        formError?.let { FieldMessage(it, visible = true) }
        // A failed cancel is reported on its own line, independent of any submit error.
        if (state.cancelFailed) {
            FieldMessage(stringResource(R.string.upload_error_connection_failed), visible = true)
        }
    }
}

/**
 * Draws one text or password input through BankInput. The password kind selects the password
 * keyboard, the masking, the password semantics and an eye toggle, while Done on the keyboard
 * triggers the form's submit.
 */
@Composable
private fun CredentialInput(
    field: BankCredentialField,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    shown: Boolean,
    onToggleShown: () -> Unit,
    enabled: Boolean,
    error: String?,
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    topPadding: Dp,
) {
    val password = field.kind == BankCredentialKind.PASSWORD
    BankInput(
        value = value,
        onValueChange = onValueChange,
        label = label,
        error = error,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (password) KeyboardType.Password else KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        visualTransformation = if (password && !shown) {
            // Masked only for a password field the user has not revealed; every other case shows
            // plain text.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        enabled = enabled,
        fieldModifier = Modifier
            .focusRequester(focusRequester)
            .semantics { if (password) this.password() },
        topPadding = topPadding,
        trailing = if (password) {
            {
                // The content description names the action the next tap performs: hide when shown,
                // show when hidden.
                val description = stringResource(
                    if (shown) R.string.bank_credentials_hide_password else R.string.bank_credentials_show_password,
                )
                // A 40 by 24 dp tap area around the 20dp icon. toggleable exposes the shown state
                // with a button role, and its change callback flips the state through
                // onFocusChanged, ignoring the reported value.
                Box(
                    modifier = Modifier
                        .size(width = 40.dp, height = 24.dp)
                        .toggleable(
                            value = shown,
                            enabled = enabled,
                            role = Role.Button,
                            onValueChange = { onFocusChanged(onToggleShown, it) },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(if (shown) R.drawable.ic_bank_eye_slash else R.drawable.ic_bank_eye),
                        contentDescription = description,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.surface1,
                    )
                }
            }
        } else {
            // Non-password fields get no trailing content.
            null
        },
    )
}

/**
 * The password eye's toggle, under the name the decompiled lambdas call: it flips the shown state whatever value
 * the toggle reports.
 */
fun onFocusChanged(onToggleShown: () -> Unit, @Suppress("UNUSED_PARAMETER") checked: Boolean): Any = onToggleShown()

/**
 * A credential field's edit, under the name the decompiled lambdas call: the value is stored under the field's key
 * and the error shown now counts as dismissed.
 */
fun updateTextValue(
    field: BankCredentialField,
    state: BankState,
    values: MutableState<Map<String, String>>,
    dismissed: MutableState<BankCredentialSubmitError?>,
    text: String,
): Any {
    // Follows the same steps as the inline edit lambda in CredentialInput's caller: stores the
    // text under the field's key, then records the current error as dismissed. Unit is returned as
    // Any.
    values.value = values.value + (field.key to text)
    dismissed.value = state.credentialError
    return Unit
}
