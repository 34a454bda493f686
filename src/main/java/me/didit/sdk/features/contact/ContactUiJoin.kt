package me.didit.sdk.features.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.ComposerWrapper
import unnamed.ErrorCode
import unnamed.LayoutScopeWrapper
import unnamed.ModifierWrapper
import unnamed.ValueCallback
import unnamed.composableSlot

// The contact kit for Kotlin callers: each function hands on to the compiled ContactUiKt.

private fun action(block: (() -> Unit)?): ActionCallback? = block?.let { ActionCallback { it() } }

/** The localized message for a field error; [dialCode] fills PHONE_INCOMPLETE's "+". */
@Composable
fun ContactFieldError.text(dialCode: String = ""): String =
    ContactUiKt.text(this, dialCode, ComposerWrapper.of(currentComposer), 0, 0)

/** Title block of a contact step: the title, then [lede]. */
@Composable
fun ColumnScope.ContactHeading(title: String, lede: @Composable () -> Unit) {
    val slot = composableSlot(lede)
    ContactUiKt.ContactHeading(
        LayoutScopeWrapper(this),
        title,
        BinaryFunction { composer, changed -> slot.invoke(composer, changed) },
        ComposerWrapper.of(currentComposer),
        0,
    )
}

@Composable
fun ContactLede(text: String) {
    ContactUiKt.ContactLede(text, ComposerWrapper.of(currentComposer), 0)
}

/** The body line naming where the code went; [onEdit] makes it tappable with a "change" link. */
@Composable
fun ContactSentToLede(prefix: String, address: String, onEdit: (() -> Unit)? = null) {
    ContactUiKt.ContactSentToLede(prefix, address, action(onEdit), ComposerWrapper.of(currentComposer), 0)
}

@Composable
fun ContactHint(text: String, iconRes: Int? = null) {
    ContactUiKt.ContactHint(text, iconRes, ComposerWrapper.of(currentComposer), 0, 0)
}

@Composable
fun ContactInlineError(text: String, modifier: Modifier = Modifier) {
    ContactUiKt.ContactInlineError(text, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/**
 * Resend area under the code input: the countdown while [resendCountdown] is set, else the resend
 * link; [otherLabel] adds a link to send on another channel.
 */
@Composable
fun ContactResendLines(
    resendCountdown: String?,
    sendsRemaining: Int?,
    canResend: Boolean,
    onResend: () -> Unit,
    otherLabel: String?,
    onOther: () -> Unit,
) {
    ContactUiKt.ContactResendLines(
        resendCountdown, sendsRemaining, canResend, action(onResend), otherLabel, action(onOther),
        ComposerWrapper.of(currentComposer), 0,
    )
}

/** Code entry: the caption, the code boxes and at most one status row. */
@Composable
fun ContactCodeBlock(
    value: String,
    onValueChange: (String) -> Unit,
    codeSize: Int,
    isAlphanumeric: Boolean,
    error: Boolean,
    verifying: Boolean,
    locked: Boolean,
    errorText: Boolean,
    showErrorIcon: Boolean,
    attemptsRemaining: Int?,
    onComplete: (String) -> Unit,
) {
    ContactUiKt.ContactCodeBlock(
        value,
        ValueCallback { onValueChange(it as String) },
        codeSize,
        isAlphanumeric,
        error,
        verifying,
        locked,
        errorText,
        showErrorIcon,
        attemptsRemaining,
        ValueCallback { onComplete(it as String) },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

/** The screen shown once no more codes can be sent: one continue button ([onContinue]). */
@Composable
fun ContactExhaustedScreen(
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    loading: Boolean,
    onContinue: () -> Unit,
) {
    ContactUiKt.ContactExhaustedScreen(
        currentStep, totalSteps, action(onClose), loading, action(onContinue),
        ComposerWrapper.of(currentComposer), 0,
    )
}

/**
 * A contact problem: tone-coloured icon, title, body, the address tried ([addressField]: value and
 * label, with [ctaInline] to change it), a primary button and an optional secondary text action.
 */
@Composable
fun ContactProblemScreen(
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    iconRes: Int,
    tone: ContactProblemTone,
    title: String,
    body: String,
    addressField: Pair<String, String>? = null,
    ctaIcon: Int? = null,
    ctaInline: (() -> Unit)? = null,
    primaryLabel: String,
    onPrimary: () -> Unit,
    secondaryLabel: String? = null,
    secondaryIcon: Int? = null,
    onSecondary: (() -> Unit)? = null,
    primaryLoading: Boolean = false,
) {
    ContactUiKt.ContactProblemScreen(
        currentStep,
        totalSteps,
        action(onBack),
        action(onClose),
        iconRes,
        tone,
        title,
        body,
        addressField?.let { ErrorCode(it.first, it.second) },
        ctaIcon,
        action(ctaInline),
        primaryLabel,
        true,
        action(onPrimary),
        secondaryLabel,
        secondaryIcon,
        action(onSecondary),
        primaryLoading,
        ComposerWrapper.of(currentComposer),
        0,
        0,
        0,
    )
}
