/*
 * Renders the email verification step in Compose, driven by the state flows of EmailCoordinator:
 * it collects them, then shows one of three layouts, which are a full-screen failure page, the
 * code-entry view or the email-entry view. User actions such as typing, sending, resending,
 * verifying and going back are passed to the coordinator, which updates its flows and so triggers
 * recomposition. The only local state is the typed code, which survives configuration changes and
 * is cleared before the coordinator is asked to resend, retry or return to input. Session flags
 * from DiditSdk choose the sandbox hints, the alphanumeric code wording and the work-email
 * wording.
 */
@file:JvmName("EmailVerificationViewKt")

package me.didit.sdk.features.email.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.features.contact.ContactCodeBlock
import me.didit.sdk.features.contact.ContactErrors
import me.didit.sdk.features.contact.ContactExhaustedScreen
import me.didit.sdk.features.contact.ContactFailure
import me.didit.sdk.features.contact.ContactHeading
import me.didit.sdk.features.contact.ContactHint
import me.didit.sdk.features.contact.ContactInlineError
import me.didit.sdk.features.contact.ContactLede
import me.didit.sdk.features.contact.ContactProblemScreen
import me.didit.sdk.features.contact.ContactProblemTone
import me.didit.sdk.features.contact.ContactResendLines
import me.didit.sdk.features.contact.ContactSentToLede
import me.didit.sdk.features.contact.text
import me.didit.sdk.features.email.EmailCoordinator
import me.didit.sdk.features.poa.ui.InfoNote
import me.didit.sdk.ui.components.BottomActionBarScreen
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * stepIndex is zero-based and is turned into a one-based step for the headers, and onBack is used
 * only by the exhaustion flow's siblings and is not called directly here.
 */
@Composable
internal fun EmailVerificationView(
    coordinator: EmailCoordinator,
    totalFeatures: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
    val email by coordinator.email.collectAsState()
    val showOTPInput by coordinator.showOTPInput.collectAsState()
    val codeSize by coordinator.codeSize.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val isVerifyingCode by coordinator.isVerifyingCode.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val errorTitle by coordinator.errorTitle.collectAsState()
    val codeError by coordinator.codeError.collectAsState()
    val showWrongCode by coordinator.showWrongCode.collectAsState()
    val failure by coordinator.failure.collectAsState()
    val countdown by coordinator.countdown.collectAsState()
    val isResendAllowed by coordinator.isResendAllowed.collectAsState()
    val isEmailPreFilled by coordinator.isEmailPreFilled.collectAsState()
    val facts by coordinator.facts.collectAsState()
    // Held here rather than in the coordinator so the digits survive rotation; the coordinator
    // sees the code only through onCodeEdited and verifyCode.
    val otpCode = rememberSaveable { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read once for the life of this composable; if no session data is returned, all three flags
    // below are false.
    val sessionStepData = remember { DiditSdk.getSessionStepData() }
    val isSandbox = sessionStepData?.isSandbox == true
    val isAlphanumericCode = sessionStepData?.emailAlphanumericCode == true
    val workEmailOnly = sessionStepData?.onlyCorporateEmailsAllowed == true
    // For example, stepIndex 0 is shown as step 1 of totalFeatures.
    val currentStep = stepIndex + 1
    // Leaves code entry for the email field unless a request is still running.
    val goBackToInput = remember(otpCode, coordinator, isLoading) {
        {
            // isLoading is a remember key because the lambda captures its value; without the key
            // the check would keep the value from the first composition.
            if (!isLoading) {
                otpCode.value = ""
                coordinator.goBackToInput()
            }
            // Ends with Unit so the remembered lambda is typed () -> Unit and can be passed as any
            // of the onBack, onEdit or onPrimary callbacks below.
            Unit
        }
    }

    // The dialog appears only during code entry; on the email-entry view the same errorMessage is
    // shown inline under the field instead.
    if (errorMessage != null && showOTPInput) {
        // Clearing the typed code together with the error makes the user re-enter the code after a
        // failed attempt.
        val dismiss = {
            otpCode.value = ""
            coordinator.dismissError()
        }
        SdkAlertDialog(
            onDismiss = dismiss,
            confirmButton = {
                TextButton(onClick = dismiss) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(errorTitle ?: stringResource(R.string.verification_error_title)) },
            text = { Text(errorMessage.orEmpty()) },
        )
    }

    // Each failure branch draws a full-screen page and returns from the composable, so nothing
    // below is composed; a null failure, a Field failure or any other kind falls through to the
    // normal layout.
    failure.let { stop ->
        when (stop) {
            ContactFailure.SendsExhausted -> {
                // The exhaustion screen gets isLoading so it can reflect a running request while
                // continueAfterExhaustion is in flight.
                ContactExhaustedScreen(currentStep, totalFeatures, onClose, isLoading, coordinator::continueAfterExhaustion)
                return
            }
            ContactFailure.CodeExpired -> {
                // The primary action clears the old code before asking for a new one, while the
                // back arrow returns to the email field.
                ContactProblemScreen(
                    currentStep, totalFeatures, onBack = goBackToInput, onClose = onClose,
                    iconRes = R.drawable.ic_tr_clock,
                    tone = ContactProblemTone.WARNING,
                    title = stringResource(R.string.contact_code_expired_title),
                    body = stringResource(R.string.contact_code_expired_body),
                    primaryLabel = stringResource(R.string.contact_send_new_code),
                    onPrimary = { otpCode.value = ""; coordinator.retrySend() },
                )
                return
            }
            ContactFailure.NotSent -> {
                // The current email is captured so the page can show which address the send was
                // tried on, and the inline action returns to editing it.
                val address = email
                ContactProblemScreen(
                    currentStep, totalFeatures, onBack = goBackToInput, onClose = onClose,
                    iconRes = R.drawable.ic_feature_email,
                    tone = ContactProblemTone.WARNING,
                    title = stringResource(R.string.contact_not_sent_title),
                    body = stringResource(R.string.contact_not_sent_email),
                    addressField = Pair(address, stringResource(R.string.contact_address_tried)),
                    ctaIcon = R.drawable.ic_feature_email,
                    ctaInline = goBackToInput,
                    primaryLabel = stringResource(R.string.contact_try_again),
                    onPrimary = { coordinator.retrySend() },
                )
                return
            }
            is ContactFailure.TooManyTries -> {
                // With retryAfterSeconds present the body includes a formatted wait, for example
                // formatWait of the value converted to Int; otherwise a generic body is used. A
                // pre-filled address cannot be edited, so the primary action retries it, otherwise
                // it sends the user back to enter a different address.
                ContactProblemScreen(
                    currentStep, totalFeatures, onBack = goBackToInput, onClose = onClose,
                    iconRes = R.drawable.ic_tr_timer,
                    tone = ContactProblemTone.NEUTRAL,
                    title = stringResource(R.string.contact_too_many_title),
                    body = stop.retryAfterSeconds
                        ?.let { stringResource(R.string.contact_too_many_body_wait, ContactErrors.formatWait(it.toInt())) }
                        ?: stringResource(R.string.contact_too_many_body),
                    primaryLabel = stringResource(if (isEmailPreFilled) R.string.contact_try_again else R.string.contact_use_different_address),
                    primaryLoading = false,
                    onPrimary = if (isEmailPreFilled) coordinator::retrySend else goBackToInput,
                )
                return
            }
            else -> Unit
        }
    }

    // Non-null only for a Field failure; it turns the email field's border and placeholder red and
    // supplies the inline error text.
    val emailFailure = (failure as? ContactFailure.Field)?.error

    // The header's back arrow exists only during code entry, where it returns to the email field.
    BottomActionBarScreen(
        content = {
            FeatureStepsHeader(
                currentStep,
                totalFeatures,
                onBack = if (showOTPInput) goBackToInput else null,
                onClose = onClose,
            )

            if (showOTPInput) {
                // Alphanumeric codes get their own title and a lede that states codeSize and the
                // address; the lede's edit action also goes back to input.
                ContactHeading(
                    title = stringResource(
                        if (isAlphanumericCode) R.string.contact_code_title_emailed else R.string.contact_code_title,
                    ),
                    lede = {
                        val prefix = if (isAlphanumericCode)
                            stringResource(R.string.contact_code_sent_letters, codeSize, email)
                        else stringResource(R.string.contact_code_sent_email, email)
                        ContactSentToLede(prefix = prefix, address = email, onEdit = goBackToInput)
                    },
                )
                // error is fixed at false and the wrong-code state is shown through errorText and
                // showErrorIcon. locked is true only while a request other than verification runs,
                // such as a resend, so during verification the block shows its verifying state
                // instead.
                ContactCodeBlock(
                    value = otpCode.value,
                    onValueChange = {
                        otpCode.value = it
                        coordinator.onCodeEdited(it)
                    },
                    codeSize = codeSize,
                    isAlphanumeric = isAlphanumericCode,
                    error = false,
                    verifying = isVerifyingCode,
                    locked = isLoading && !isVerifyingCode,
                    errorText = codeError,
                    showErrorIcon = showWrongCode,
                    attemptsRemaining = facts.attemptsRemaining,
                    onComplete = { coordinator.verifyCode(it) },
                )
                if (isSandbox) {
                    Spacer(Modifier.height(DiditDimensions.spacingSM))
                    InfoNote(stringResource(R.string.sandbox_any_value_email_code), endAligned = true)
                }
                ContactResendLines(
                    resendCountdown = when {
                        // The countdown line appears only while resend is disallowed and countdown
                        // is above zero; null hides it.
                        !isResendAllowed -> coordinator.formattedCountdown().takeIf { countdown > 0 }
                        else -> null
                    },
                    sendsRemaining = facts.sendsRemaining,
                    canResend = !isLoading,
                    onResend = {
                        otpCode.value = ""
                        coordinator.resendCode()
                    },
                    null,
                    {},
                )
                // The spam hint is shown on every code-entry render, after the resend lines.
                ContactHint(stringResource(R.string.contact_check_spam))
            } else {
                ContactHeading(
                    title = stringResource(R.string.contact_email_title),
                    lede = {
                        val appName = ThemeManager.appName?.takeUnless { it.isBlank() }
                        val line = when {
                            // The company name is used only when the theme has a non-blank app
                            // name; otherwise the generic work-email line is used, and without the
                            // work-only flag the lede states the code length.
                            workEmailOnly && appName != null ->
                                stringResource(R.string.contact_email_work_lede_company, appName)
                            workEmailOnly -> stringResource(R.string.contact_email_work_lede)
                            else -> stringResource(R.string.contact_code_lede, codeSize)
                        }
                        ContactLede(line)
                    },
                )
                // The same red border is used when the field is disabled, so a field error stays
                // visible even while loading.
                val borderColor = if (emailFailure != null) DiditColors.error else ThemeManager.line
                val focusedBorderColor = if (emailFailure != null) DiditColors.error else ThemeManager.primary
                // The field is locked while a request runs and permanently when the address is
                // pre-filled; in that case the clear button is hidden as well.
                OutlinedTextField(
                    value = email,
                    onValueChange = { coordinator.updateEmail(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading && !isEmailPreFilled,
                    textStyle = DiditTypography.body,
                    placeholder = {
                        Text(
                            stringResource(R.string.email_placeholder),
                            color = if (emailFailure != null) DiditColors.error else ThemeManager.placeholder,
                            style = DiditTypography.body,
                        )
                    },
                    trailingIcon = {
                        if (email.isNotEmpty() && !isEmailPreFilled) {
                            // Clearing goes through the coordinator because the field's value
                            // comes from its email flow, so a local change would be overwritten on
                            // the next recomposition.
                            IconButton(onClick = { coordinator.updateEmail("") }) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            coordinator.sendCode()
                        },
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(DiditDimensions.radiusPanel),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = ThemeManager.primary,
                        unfocusedTextColor = ThemeManager.primary,
                        disabledTextColor = ThemeManager.primary.copy(alpha = 0.5f),
                        focusedContainerColor = ThemeManager.background,
                        unfocusedContainerColor = ThemeManager.background,
                        disabledContainerColor = ThemeManager.background,
                        cursorColor = ThemeManager.button1,
                        focusedBorderColor = focusedBorderColor,
                        unfocusedBorderColor = borderColor,
                        disabledBorderColor = borderColor,
                    ),
                )
                // Only one inline error is shown: a field failure takes precedence over the
                // coordinator's general errorMessage, and the tag lets tests find the field error.
                emailFailure?.let { ContactInlineError(it.text(), Modifier.testTag("contact_field_error")) }
                    ?: errorMessage?.let { ContactInlineError(it) }
                // The sandbox note reminds testers that any address is accepted there.
                if (isSandbox) {
                    Spacer(Modifier.height(DiditDimensions.spacingSM))
                    InfoNote(stringResource(R.string.sandbox_any_value_email))
                }
            }
        },
        actions = {
            if (!showOTPInput) {
                // The send button exists only on the email-entry view and stays disabled while the
                // address is blank or a countdown is still running, for example with countdown at
                // 30 it stays disabled until the countdown reaches zero.
                PrimaryButton(
                    text = stringResource(if (isLoading) R.string.contact_sending_code else R.string.contact_send_code),
                    onClick = { coordinator.sendCode() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !email.isNullOrBlank() && countdown <= 0,
                    loading = isLoading,
                )
            }
        },
    )
}
