/*
 * Draws the direct sign-in panel for a Smart-ID or Mobile-ID wallet inside a column: a provider
 * header, the step title, the country row, a personal-code field, an optional phone field and
 * notes. All input state comes in as MutableState, so the caller owns the values. The code field
 * normalizes what is typed into personalCode. Its keyboard action either submits or, for
 * Mobile-ID, sets attempted and moves focus to the phone field, whose own submit calls the same
 * submit callback.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.idmethods.InAppWallet
import me.didit.sdk.features.idmethods.PersonalCodeRule
import me.didit.sdk.models.session.WalletProvider
import me.didit.sdk.ui.components.LabeledField
import me.didit.sdk.ui.components.ProblemTone
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.StepNote
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/** Direct panel for a Smart-ID / Mobile-ID wallet: the personal code and, for Mobile-ID, the phone number. */
internal class WalletDirectView(
    private val provider: WalletProvider,
    private val countryRow: IdMethodCountryRow,
    private val rule: PersonalCodeRule?,
    private val codeError: PersonalCodeRule?,
    private val isMobileId: Boolean,
    private val personalCode: MutableState<String>,
    private val countryCode: String?,
    private val attempted: MutableState<Boolean>,
    private val submit: () -> Unit,
    private val wallet: InAppWallet,
    private val phoneFocus: FocusRequester,
    private val phoneNumber: MutableState<String>,
) {
    /**
     * Label, hint and error are derived from rule and codeError on each recomposition. The two
     * keyboard paths end either in submit or in a focus move to phoneFocus, which must be the
     * requester passed to WalletPhoneField below.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The header row pairs the provider's mark with its name and the operator line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WalletMark(provider.id, provider.name, width = 44.dp, height = 11.dp)

            Text(
                text = "${provider.name} " + "·" + " SK ID Solutions",
                color = FlowColors.current.textSubtle,
                style = FlowType.small,
            )
        }

        StepHead(
            title = stringResource(R.string.idm_sid_title, provider.name),
            sub = stringResource(R.string.idm_sid_body, provider.name),
        )
        MethodCountryRow(countryRow)

        val idLabel = stringResource(R.string.idm_personal_code)
        // A local name equal to the generic label, ignoring case, is dropped so the label does not
        // repeat it: "Personal code" against "personal code" falls back to idLabel.
        val localName = rule?.localName?.takeIf { !it.equals(idLabel, ignoreCase = true) }
        var label = if (localName == null) {
            idLabel
        } else {
            stringResource(id = R.string.idm_sid_code_label, localName)
        }
        var value = personalCode.value
        // Without a rule there is no hint. The error text appears only while codeError is
        // non-null, and it uses that rule's digits.
        var hint = rule?.let { stringResource(id = R.string.idm_sid_code_hint, it.digits) }
        var error = codeError?.let { stringResource(id = R.string.idm_sid_code_error, it.digits) }

        // The handler is rebuilt when countryCode changes, so normalization follows the selected
        // country. The result is capped at 20 characters: 25 normalized characters keep the first
        // 20.
        val onPersonalCodeInput = remember(personalCode, countryCode) {
            { s: String -> personalCode.value = PersonalCodeRule.normalize(s, countryCode).take(20); Unit }
        }

        LabeledField(
            label = label,
            value = value,
            onValueChange = onPersonalCodeInput,
            error = error,
            hint = hint,
            keyboardType = KeyboardType.Number,
            // Mobile-ID moves on to the phone number; Smart-ID submits directly.
            imeAction = if (isMobileId) ImeAction.Next else ImeAction.Done,
            onAction = remember(scope, isMobileId, attempted, submit) {
                {
                    // Pressing Next marks the form as attempted before focus leaves the code
                    // field.
                    if (isMobileId) {
                        attempted.value = true
                        // requestFocus throws if the requester is not yet attached to a composed
                        // node, and runCatching keeps the keyboard action from crashing in that
                        // case.
                        runCatching { phoneFocus.requestFocus() }
                    } else {
                        submit()
                    }
                }
            },
        )

        if (isMobileId) {
            // The phone field is forced to left-to-right so the number lays out the same way in
            // right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                WalletPhoneField(phoneNumber = phoneNumber, onSubmit = { submit() }, focus = phoneFocus)
            }
        }

        StepNote(
            text = stringResource(R.string.idm_sid_nearby, provider.name),
            iconRes = R.drawable.ic_vf_smartphone,
        )

        // The danger note appears only while the wallet reports a failed attempt.
        if (wallet.failed) {
            StepNote(
                text = stringResource(R.string.idm_direct_error, provider.name),
                iconRes = R.drawable.ic_vf_alert,
                tone = ProblemTone.DANGER,
                showIcon = true,
            )
        }
    }
}
