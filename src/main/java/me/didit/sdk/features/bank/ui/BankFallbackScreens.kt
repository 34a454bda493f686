/*
 * Renders the bank step's fallback screens and rows from a BankState snapshot and sends user taps
 * to BankActions. No screen changes state itself: typed values stay in local remembered state
 * until a button hands them to an action, and the flags isSubmitting, submissionUncertain and
 * availableFallbacks decide what is shown and enabled. Each screen ends with FallbackError, which
 * turns fallbackError into one note, and the close-match screen builds its two name rows with the
 * private CompareName.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankDepositInput
import me.didit.sdk.features.bank.BankMethod
import me.didit.sdk.features.bank.BankModel
import me.didit.sdk.features.bank.BankScreen
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.features.bank.bankAmount
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Fallback screens of the bank step: deposit amounts, microdeposit entry, close-match
 * confirmation, the statement/deposit fallback rows and the fallback error note.
 */

@Composable
internal fun FallbackRows(state: BankState, actions: BankActions) {
    // Each row appears only when its key is in availableFallbacks, and the same literal key is
    // passed to openFallback, so the two strings must stay in step. Both rows can appear,
    // statement first; if neither key is present the composable emits nothing.
    if (state.availableFallbacks.contains("statement")) {
        BankRow(
            value = stringResource(R.string.bank_statement_title),
            icon = {
                Icon(
                    Icons.Outlined.Info,
                    contentDescription = null,
                    tint = ThemeManager.primary,
                )
            },
            type = stringResource(R.string.bank_statement_guidance),
            chevron = true,
            toggle = { actions.openFallback("statement") },
        )
    }
    if (state.availableFallbacks.contains("microdeposits")) {
        BankRow(
            value = stringResource(R.string.bank_deposits_label),
            icon = {
                Icon(
                    Icons.Outlined.AccountBox,
                    contentDescription = null,
                    tint = ThemeManager.primary,
                )
            },
            type = stringResource(R.string.bank_deposits_guidance),
            chevron = true,
            toggle = { actions.openFallback("microdeposits") },
        )
    }
}

/**
 * Row that opens the account lookup. Only shown when the state allows opening it.
 */
@Composable
internal fun AccountLookupRow(
    state: BankState,
    actions: BankActions,
    topPadding: Dp = 8.dp,
) {
    // Returning early emits nothing, so callers can place this row without checking
    // canOpenAccountLookup themselves; topPadding is forwarded as the row's nudge.
    if (!state.canOpenAccountLookup) return
    BankRow(
        value = stringResource(R.string.bank_lookup_title),
        icon = {
            Icon(
                Icons.Outlined.Search,
                contentDescription = null,
                tint = ThemeManager.primary,
            )
        },
        type = stringResource(R.string.bank_lookup_description),
        chevron = true,
        nudge = topPadding,
        toggle = actions::openAccountLookup,
    )
}

/**
 * Shown as a non-blocking note on the fallback screens when the chosen method didn't come
 * through. Returns without emitting anything when there is no error.
 */
@Composable
internal fun FallbackError(state: BankState) {
    // With no error the note is skipped entirely, even if submissionUncertain is set.
    if (state.fallbackError == null) return
    // The first matching branch wins, so an uncertain submission masks any specific code. For
    // example, fallbackError "request_failed" with submissionUncertain true shows
    // bank_request_uncertain, not the connection message.
    val res = when {
        state.submissionUncertain -> R.string.bank_request_uncertain
        state.fallbackError == "microdeposit_amounts_incorrect" ->
            R.string.bank_incorrect_amounts
        BankMethod.UNAVAILABLE_CODES.contains(state.fallbackError) -> R.string.bank_picker_unavailable
        state.fallbackError == "request_failed" -> R.string.upload_error_connection_failed
        // The validation message applies only on the STATEMENT screen and only to codes not
        // matched above; the same code on another screen falls to the default text.
        state.screen == BankScreen.STATEMENT -> R.string.upload_error_validation_failed
        else -> R.string.error_default_desc
    }
    BankTextNote(stringResource(res))
}

@Composable
internal fun ColumnScope.DepositAmountsScreen(state: BankState, actions: BankActions) {
    // The two amounts are kept as raw text in this composition, not in BankState, and are passed
    // unparsed to confirmAmounts. The remember has no key, so the entries are lost when the screen
    // leaves composition.
    var first by remember { mutableStateOf("") }
    var second by remember { mutableStateOf("") }
    // Null when microdeposits or attemptsLeft is null, which hides the attempts note below.
    val attempts = state.microdeposits?.attemptsLeft
    // Confirm is enabled only when both fields parse through bankAmount and canSubmitAmounts is
    // exactly true, so a null microdeposits disables it. A null mask from displayMask puts an
    // empty string into the description.
    BankColumnScreen(
        stringResource(R.string.bank_amounts_title),
        stringResource(
            R.string.bank_amounts_description,
            BankModel.displayMask(state.microdeposits?.accountMask) ?: "",
        ),
        null,
        listOf(
            BankButton(
                stringResource(R.string.bank_confirm_amounts),
                true,
                state.isSubmitting,
                bankAmount(first) != null && bankAmount(second) != null &&
                    state.microdeposits?.canSubmitAmounts == true,
            ) { actions.confirmAmounts(first, second) },
        ),
    ) {
        // Both inputs are disabled while a submission is running, so the values sent cannot change
        // mid-request.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            BankInput(
                label = stringResource(R.string.bank_first_amount),
                value = first,
                onValueChange = { first = it },
                modifier = Modifier.weight(1f),
                numeric = true,
                enabled = !state.isSubmitting,
            )
            BankInput(
                label = stringResource(R.string.bank_second_amount),
                value = second,
                onValueChange = { second = it },
                modifier = Modifier.weight(1f),
                numeric = true,
                enabled = !state.isSubmitting,
            )
        }
        attempts?.let {
            BankTextNote(stringResource(R.string.bank_amounts_attempts, it))
        }
        FallbackError(state)
    }
}

@Composable
internal fun ColumnScope.MicrodepositScreen(state: BankState, actions: BankActions) {
    // The whole form is one BankDepositInput value, and each edit replaces it through copy, so
    // isValid and isIban always reflect the latest fields.
    var input by remember { mutableStateOf(BankDepositInput()) }
    // Send needs a valid input, no uncertain earlier submission, and microdeposits still offered.
    // If the fallback is withdrawn from availableFallbacks, the button disables while the screen
    // stays open. The second button always leads to leaveFallback.
    BankColumnScreen(
        stringResource(R.string.bank_deposits_title),
        stringResource(R.string.bank_deposits_description),
        null,
        listOf(
            BankButton(
                stringResource(R.string.bank_send_deposits),
                true,
                state.isSubmitting,
                input.isValid &&
                    !state.submissionUncertain &&
                    state.availableFallbacks.contains("microdeposits"),
            ) { actions.sendDeposits(input) },
            BankButton(
                stringResource(R.string.bank_choose_another_way),
                false,
                onClick = actions::leaveFallback,
            ),
        ),
    ) {
        BankInput(
            label = stringResource(R.string.bank_account_number),
            value = input.account,
            onValueChange = { input = input.copy(account = it) },
            enabled = !state.isSubmitting,
        )
        // The routing number is only asked for once an account is entered and it is not an IBAN.
        if (!input.account.isBlank() && !input.isIban) {
            // Hiding this field does not clear routing: a value typed before the account became an
            // IBAN stays in input and is still passed to sendDeposits.
            BankInput(
                label = stringResource(R.string.bank_routing_number),
                value = input.routing,
                onValueChange = { input = input.copy(routing = it) },
                enabled = !state.isSubmitting,
            )
        }
        // The pending note is shown every time, whatever the input or state.
        BankTextNote(stringResource(R.string.bank_deposits_pending))
        FallbackError(state)
    }
}

@Composable
internal fun ColumnScope.CloseMatchScreen(state: BankState, actions: BankActions) {
    // closeMatch may be null; the screen still renders, with empty names and the confirm button
    // disabled.
    val match = state.closeMatch
    // Confirming requires both names to be non-blank. confirmHolder(true) accepts the match, and
    // confirmHolder(false) asks for another account.
    BankColumnScreen(
        stringResource(R.string.bank_close_title),
        stringResource(R.string.bank_close_description),
        null,
        listOf(
            BankButton(
                stringResource(R.string.bank_confirm_holder),
                true,
                state.isSubmitting,
                match != null &&
                    !match.holderName.isNullOrBlank() &&
                    !match.referenceName.isNullOrBlank(),
            ) { actions.confirmHolder(true) },
            BankButton(
                stringResource(R.string.bank_use_different_account),
                false,
            ) { actions.confirmHolder(false) },
        ),
    ) {
        // The top padding comes before background, so the gap sits outside the card, while the
        // later padding insets content inside it. The corner radius is the button radius scaled by
        // 1.125, so 16.dp becomes 18.dp.
        Column(
            modifier = Modifier
                .padding(top = 25.dp)
                .fillMaxWidth()
                .background(
                    ThemeManager.surface2,
                    RoundedCornerShape(ThemeManager.radiusButton * 1.125f),
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
        ) {
            val institution = state.institution
            // Without an institution the label falls back to the generic holder text and BankMark
            // gets an empty name and null logo URL.
            CompareName(
                label = institution?.let {
                    stringResource(R.string.bank_name_at, it.name)
                } ?: stringResource(R.string.bank_close_holder_label),
                value = match?.holderName ?: "",
                weight = FontWeight.Bold,
                icon = {
                    BankMark(
                        institution?.name ?: "",
                        institution?.logoUrl,
                    )
                },
            )
            // A divider at 10 percent alpha of the primary color separates the holder name from
            // the verified name.
            HorizontalDivider(
                color = ThemeManager.primary.copy(alpha = 0.1f),
            )
            CompareName(
                label = stringResource(R.string.bank_verified_name),
                value = match?.referenceName ?: "",
                icon = {
                    Icon(
                        Icons.Outlined.CheckCircle,
                        contentDescription = null,
                        tint = ThemeManager.primary,
                    )
                },
            )
        }
        BankTextNote(stringResource(R.string.bank_close_note))
        FallbackError(state)
    }
}

/** A labelled name with a leading icon, used to compare the holder name with the verified one. */
@Composable
private fun CompareName(
    label: String,
    value: String,
    weight: FontWeight = FontWeight.SemiBold,
    icon: @Composable () -> Unit,
) {
    // Icon and text are centered vertically, with 12.dp between them and 12.dp above and below
    // each row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = 12.dp),
    ) {
        // The icon gets a fixed 26.dp box, so both rows' text starts at the same x position
        // whether the icon is a bank mark or a system icon.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(26.dp),
        ) {
            icon()
        }
        // Weight 1f lets the text column take all width left after the icon box, so long names
        // wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            BankSectionLabel(label, 0.dp)
            // The weight parameter reaches the text style: CloseMatchScreen passes Bold for the
            // holder name, while the verified name uses the SemiBold default.
            Text(
                text = value,
                modifier = Modifier.padding(top = 3.dp),
                color = ThemeManager.primary,
                style = boardText(17.sp, 23.sp, (-0.5).sp, weight),
            )
        }
    }
}
