/*
 * Renders the phone verification body as one of two steps chosen by showOTPInput: number entry
 * with country picker, inline errors and channel choice, or code entry with resend and
 * other-channel links. Every value that changes arrives as a Compose State read during
 * composition, so the class keeps nothing beyond these holders. User actions go to
 * PhoneCoordinator, while the country picker flag, channel selector flag and typed code are set
 * directly through the MutableState fields. The header's back action and the change-number link
 * both return to entry through toEntry.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.contact.ContactCodeBlock
import me.didit.sdk.features.contact.CodeFacts as ContactFacts
import me.didit.sdk.features.contact.ContactFieldError
import me.didit.sdk.features.contact.ContactHeading
import me.didit.sdk.features.contact.ContactHint
import me.didit.sdk.features.contact.ContactInlineError
import me.didit.sdk.features.contact.ContactResendLines
import me.didit.sdk.features.contact.text
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.features.phone.components.label
import me.didit.sdk.features.poa.ui.InfoNote
import me.didit.sdk.models.session.PhoneChannel
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.theme.DiditDimensions

/**
 * currentStep, totalFeatures, fieldError, otherChannel and displayNumber are plain values fixed
 * for this instance; only the State parameters can change what a later composition shows.
 */
internal class PhoneVerificationContent(
    private val toEntry: () -> Unit,
    private val currentStep: Int,
    private val totalFeatures: Int,
    private val onClose: (() -> Unit)?,
    private val fieldError: ContactFieldError?,
    private val coordinator: PhoneCoordinator,
    private val keyboardController: SoftwareKeyboardController?,
    private val isSandbox: Boolean,
    private val otpCode: MutableState<String>,
    private val otherChannel: PhoneChannel?,
    private val showOTPInput: State<Boolean>,
    private val codeSize: State<Int>,
    private val phoneNumber: State<String>,
    private val countryCallingCode: State<String>,
    private val countryAlpha2Code: State<String>,
    private val isSendingCode: State<Boolean>,
    private val isPhonePreFilled: State<Boolean>,
    private val showCountryPicker: MutableState<Boolean>,
    private val errorMessage: State<String?>,
    private val availableChannels: State<List<PhoneChannel>>,
    private val selectedChannel: State<PhoneChannel>,
    private val showChannelSelector: MutableState<Boolean>,
    private val displayNumber: String,
    private val isVerifyingCode: State<Boolean>,
    private val codeError: State<Boolean>,
    private val showWrongCode: State<Boolean>,
    private val facts: State<ContactFacts>,
    private val canResend: State<Boolean>,
    private val countdown: State<Int>,
) {
    /**
     * The caller's ColumnScope is passed in because ContactHeading is a ColumnScope extension; the
     * entry branch returns early so the two steps never render together.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Back navigation is only offered while the code is being entered
        FeatureStepsHeader(currentStep, totalFeatures, if (showOTPInput.value) toEntry else null, onClose)
        if (!showOTPInput.value) {
            // Phone number entry step
            scope.ContactHeading(stringResource(R.string.contact_phone_title)) {
                Text(stringResource(R.string.contact_phone_subtitle, codeSize.value))
            }
            // The field gets true for its Boolean only when no send is running and the number was
            // not pre-filled; the keyboard action hides the soft keyboard and then calls sendCode.
            PhoneField(
                phoneNumber.value,
                countryCallingCode.value,
                countryAlpha2Code.value,
                fieldError != null,
                !isSendingCode.value && !isPhonePreFilled.value,
                { coordinator.updatePhoneNumber(it) },
                { showCountryPicker.value = true },
                {
                    keyboardController?.hide()
                    coordinator.sendCode()
                },
            )
            // A field validation error wins over errorMessage, so at most one inline error shows;
            // its text is built with the current calling code.
            if (fieldError != null) {
                ContactInlineError(
                    fieldError.text(countryCallingCode.value),
                    Modifier.testTag("contact_field_error"),
                )
            } else if (errorMessage.value != null) {
                // The branch only runs when errorMessage is non-null, so the fallback just
                // satisfies the nullable type.
                ContactInlineError(errorMessage.value ?: "")
            }
            if (isSandbox) {
                Spacer(Modifier.height(DiditDimensions.spacingSM))
                InfoNote(stringResource(R.string.sandbox_any_value_phone))
            }
            Spacer(Modifier.height(DiditDimensions.spacingXL))
            // The Boolean passed here is false while a code is being sent.
            ChannelChoice(
                availableChannels.value,
                selectedChannel.value,
                !isSendingCode.value,
                { coordinator.selectChannel(it) },
                { showChannelSelector.value = true },
            )
            return
        }

        // Code entry step
        scope.ContactHeading(stringResource(R.string.contact_code_title)) {
            // displayNumber is a fixed String, not State, so it does not follow later edits to
            // phoneNumber.
            Text(stringResource(R.string.contact_code_subtitle, selectedChannel.value.label(), displayNumber))
            Text(
                stringResource(R.string.contact_change_number),
                modifier = Modifier.clickable(onClick = toEntry),
            )
        }
        // Each edit is stored in otpCode before onCodeEdited, so the block shows the new digits on
        // the next composition; the SMS flag is true only for the SMS channel.
        ContactCodeBlock(
            otpCode.value,
            {
                otpCode.value = it
                coordinator.onCodeEdited(it)
            },
            codeSize.value,
            false,
            selectedChannel.value == PhoneChannel.SMS,
            isVerifyingCode.value,
            isSendingCode.value,
            codeError.value,
            showWrongCode.value,
            facts.value.attemptsRemaining,
            { coordinator.verifyCode(it) },
        )
        if (isSandbox) {
            Spacer(Modifier.height(DiditDimensions.spacingSM))
            InfoNote(stringResource(R.string.sandbox_any_value_phone_code), endAligned = true)
        }
        // Countdown text appears only while resend is blocked and time remains: canResend false
        // with countdown 42 gives formattedCountdown(), countdown 0 gives null, and canResend true
        // gives null whatever the countdown.
        ContactResendLines(
            if (canResend.value) null else coordinator.formattedCountdown().takeIf { countdown.value > 0 },
            facts.value.sendsRemaining,
            !isSendingCode.value && !isVerifyingCode.value,
            {
                // The typed code is cleared before a resend so an old code is not carried over.
                otpCode.value = ""
                coordinator.resendCode()
            },
            otherChannel?.label(),
            {
                otpCode.value = ""
                // With no other channel the callback does nothing, and the label passed above is
                // null too.
                if (otherChannel != null) {
                    coordinator.sendOn(otherChannel)
                }
            },
        )
        // Channels other than SMS get an extra hint naming the app to open; the do-not-share hint
        // shows on every channel.
        if (selectedChannel.value != PhoneChannel.SMS) {
            ContactHint(stringResource(R.string.contact_open_app, selectedChannel.value.label()))
        }
        ContactHint(stringResource(R.string.contact_do_not_share), R.drawable.ic_tr_lock)
    }
}
