/*
 * Shows a biometric consent step and reports the user's answer to the SDK flow. The copy is built
 * from the session's biometric consent block, with optional app names and retention periods filled
 * in. BiometricConsentScreen holds the checkbox, in-flight and error state and passes it to the
 * stateless BiometricConsentContent. Agreeing calls BiometricConsent.submit once at a time, then
 * routes the result to onGive, onEnd or an inline error that scrolls into view and is announced
 * politely.
 */
package me.didit.sdk.features.consent.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.openInBrowser
import me.didit.sdk.features.bank.ui.BankButton
import me.didit.sdk.features.bank.ui.BankColumnScreen
import me.didit.sdk.features.bank.ui.BankScreenContainer
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.consent.BiometricConsent
import me.didit.sdk.features.consent.BiometricConsentBlock
import me.didit.sdk.features.consent.BiometricConsentResult
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.features.questionnaire.components.inputs.CheckboxIndicator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.ThemeManager

@Composable
internal fun BiometricConsentScreen(
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)?,
    onGive: () -> Unit,
    onEnd: (NextStepResponse) -> Unit,
) {
    // Captured here because openInBrowser needs a Context and the policy click lambda runs outside
    // composition.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val copy = biometricConsentCopy()
    // Saveable, so a ticked box survives configuration changes, while the busy and error state
    // below use plain remember and reset on recreation.
    var agreed by rememberSaveable { mutableStateOf(false) }
    // Holds the outcome being submitted, or null when idle; it both blocks repeat taps and picks
    // which button shows a spinner.
    var busyOutcome by remember { mutableStateOf<String?>(null) }
    // A string resource id rather than text, resolved later by ConsentError through
    // stringResource.
    var error by remember { mutableStateOf<Int?>(null) }

    // Ignores new submissions while one is still in flight.
    fun submit(outcome: String) {
        if (busyOutcome != null) return
        busyOutcome = outcome
        // Clearing the error first removes ConsentError from composition, so a second failure
        // re-enters it and scrolls it into view again.
        error = null
        scope.launch {
            // Every result branch leaves the screen or sets an error; none of them clears the
            // checkbox.
            when (val result = BiometricConsent.submit(outcome, copy.lines)) {
                BiometricConsentResult.Given -> onGive()
                is BiometricConsentResult.Ended -> onEnd(result.next)
                is BiometricConsentResult.Failed -> {
                    error = if (result.connection) R.string.upload_error_connection_failed else R.string.upload_error_unknown
                }
            }
            // Runs after every branch, including Given and Ended, so the button and checkbox
            // become usable again once the callback returns.
            busyOutcome = null
        }
    }

    // currentStep turns the zero-based feature index into a one-based count, so index 0 of 3 shows
    // as step 1 of 3.
    BiometricConsentContent(
        copy = copy,
        agreed = agreed,
        busyOutcome = busyOutcome,
        error = error,
        currentStep = currentFeatureIndex + 1,
        totalSteps = totalFeatures,
        onClose = onClose,
        onAgreedChange = { agreed = it },
        onAgree = { submit("given") },
        onOpenPolicy = { openInBrowser(context, BiometricConsent.policyUrl(), "BiometricConsent") },
    )
}

/**
 * Stateless; all state and actions come in as parameters, so it can be driven directly with fixed
 * values.
 */
@Composable
fun BiometricConsentContent(
    copy: BiometricConsentCopy,
    agreed: Boolean,
    busyOutcome: String?,
    error: Int?,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    onAgreedChange: (Boolean) -> Unit,
    onAgree: () -> Unit,
    onOpenPolicy: () -> Unit,
) {
    BankScreenContainer {
        FeatureStepsHeader(currentStep, totalSteps, onClose = onClose)
        BankColumnScreen(
            title = copy.title,
            description = copy.subtitle,
            note = null,
            buttons = listOf(
                BankButton(
                    text = copy.agree,
                    primary = true,
                    loading = busyOutcome == "given",
                    enabled = agreed,
                    disabledAlpha = 0.40f,
                    onClick = onAgree,
                ),
            ),
        ) {
            Column(
                modifier = Modifier.padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                copy.points.forEach { point ->
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Left without a content description because the label text next to it
                        // carries the meaning.
                        Icon(
                            painter = painterResource(point.icon),
                            contentDescription = null,
                            tint = ThemeManager.primary,
                            modifier = Modifier.padding(top = 2.dp).size(21.dp),
                        )
                        // Label and text form one annotated string, so they wrap together, with
                        // the label in semibold primary and a space before the text.
                        val text = buildAnnotatedString {
                            withStyle(SpanStyle(color = ThemeManager.primary, fontWeight = FontWeight.SemiBold)) { append(point.label) }
                            append(" ${point.text}")
                        }
                        Text(
                            text = text,
                            color = ThemeManager.surface1,
                            style = boardText(14.875.sp, 21.25.sp, (-0.45).sp),
                        )
                    }
                }
            }
            // Modifier order matters: the top padding sits outside the tap area, while the 11dp
            // vertical padding after clickable enlarges it, with a minimum height of 44dp.
            Text(
                text = copy.policy,
                color = if (ThemeManager.isDark) ThemeManager.primary else ThemeManager.button1,
                style = boardText(14.875.sp, 21.25.sp, (-0.45).sp, FontWeight.Medium)
                    .copy(textDecoration = TextDecoration.Underline),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .heightIn(min = 44.dp)
                    .clickable(role = Role.Button, onClick = onOpenPolicy)
                    .padding(vertical = 11.dp),
            )
            // The whole row is the toggle, so tapping the text also ticks the box; it is disabled
            // while a submission is in flight so agreement can't change mid-request.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp)
                    .toggleable(value = agreed, enabled = busyOutcome == null, role = Role.Checkbox, onValueChange = onAgreedChange),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Gets no callback; input and checkbox semantics come from the row's toggleable.
                CheckboxIndicator(on = agreed, size = 22f, cornerRadius = 6f, checkColor = ThemeManager.surface1)
                Text(
                    text = copy.checkbox,
                    color = ThemeManager.primary,
                    style = boardText(14.875.sp, 21.25.sp, (-0.45).sp, FontWeight.Medium),
                )
            }
            error?.let { ConsentError(messageRes = it) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ConsentError(messageRes: Int) {
    // Keyed on messageRes, so the error scrolls into view when it first appears and again whenever
    // the message changes.
    val requester = remember { BringIntoViewRequester() }
    LaunchedEffect(messageRes) { requester.bringIntoView() }
    // The polite live region lets screen readers announce the error without interrupting speech
    // already in progress.
    Text(
        text = stringResource(messageRes),
        color = DiditColors.error,
        style = boardText(13.sp, 19.5.sp, (-0.3).sp),
        modifier = Modifier
            .bringIntoViewRequester(requester)
            .padding(top = 12.dp)
            .semantics(mergeDescendants = false) { liveRegion = LiveRegionMode.Polite },
    )
}

@Composable
private fun appString(appRes: Int, genericRes: Int): String {
    val appName = consentAppName()
    return appName?.let { stringResource(appRes, it) } ?: stringResource(genericRes)
}

@Composable
fun biometricConsentCopy(
    block: BiometricConsentBlock? = DiditSdk.getSessionStepData()?.biometricConsent,
): BiometricConsentCopy {
    // Compared with == false, so only an explicit false makes an item optional; null counts as
    // collected.
    val documentOptional = block?.hasDocument == false
    val livenessVideoOptional = block?.recordsLivenessVideo == false
    // Zero, negative or missing values fall back to 12 months.
    val retentionMonths = block?.retentionMonths?.takeIf { it > 0 } ?: 12
    // Chooses the "what" text from the two flags; for example hasDocument false with
    // recordsLivenessVideo true gives the video variant, and both false gives the selfie variant.
    val collectionRes =
        when {
            !documentOptional && !livenessVideoOptional -> R.string.biometric_consent_what_document_video
            !documentOptional -> R.string.biometric_consent_what_document
            !livenessVideoOptional -> R.string.biometric_consent_what_video
            else -> R.string.biometric_consent_what_selfie
        }
    // The point order is fixed: what, why, retention, sharing, each with its own icon.
    return BiometricConsentCopy(
        title = stringResource(R.string.biometric_consent_title),
        subtitle = appString(R.string.biometric_consent_subtitle, R.string.biometric_consent_subtitle_generic),
        points = listOf(
            BiometricConsentPoint(
                stringResource(R.string.biometric_consent_what_label),
                stringResource(collectionRes),
                R.drawable.ic_feature_liveness,
            ),
            BiometricConsentPoint(
                stringResource(R.string.biometric_consent_why_label),
                stringResource(if (documentOptional) R.string.biometric_consent_why_selfie else R.string.biometric_consent_why_document),
                R.drawable.ic_bank_shield_tick,
            ),
            BiometricConsentPoint(
                stringResource(R.string.biometric_consent_retention_label),
                stringResource(R.string.biometric_consent_retention, retentionTerm(retentionMonths)),
                R.drawable.ic_location_clock,
            ),
            BiometricConsentPoint(
                stringResource(R.string.biometric_consent_sharing_label),
                appString(R.string.biometric_consent_sharing, R.string.biometric_consent_sharing_generic),
                R.drawable.ic_bank_lock,
            ),
        ),
        policy = stringResource(R.string.biometric_consent_policy),
        checkbox = appString(R.string.biometric_consent_checkbox, R.string.biometric_consent_checkbox_generic),
        agree = stringResource(R.string.biometric_consent_agree),
    )
}

/**
 * Not composable, so it can be called from appString without reading resources.
 */
private fun consentAppName(): String? {
    // The theme's app name wins when it isn't blank; otherwise the collector name from the session
    // is used, and null makes callers fall back to generic text.
    ThemeManager.appName?.takeIf { !it.isBlank() }?.let { return it }
    return DiditSdk.getSessionStepData()?.biometricConsent?.collectorName?.takeIf { it.isNotBlank() }
}

@Composable
private fun retentionTerm(value: Int): String =
    if (value >= 36 && value % 12 == 0) {
        // The count is passed twice, once to pick the plural form and once as the format argument.
        val years = value / 12
        pluralStringResource(R.plurals.biometric_consent_years, years, years)
    } else {
        pluralStringResource(R.plurals.biometric_consent_months, value, value)
    }
