/*
 * Jetpack Compose screens for the JPKI card step: an intro screen that explains the card and PIN,
 * and a form screen that collects the PINs and starts the NFC read. Both screens read from the
 * NfcCoordinator and call back into it. The intro's Continue button calls showJpkiPinEntry, and
 * the form's back arrow calls showIntro. The form observes the coordinator's PIN, error and upload
 * flows. It allows reading only when jpkiPins accepts the current inputs, and it shows a
 * tries-left note under whichever field a JpkiWrongPin error names. When the session requests a
 * signature, a second PIN field appears and the texts change.
 */
package me.didit.sdk.features.nfc.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.nfc.NfcCoordinator
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.LabeledField
import me.didit.sdk.ui.components.ProblemAction
import me.didit.sdk.ui.components.ProblemActionStyle
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.StepScreen
import me.didit.sdk.ui.components.TipRow
import me.didit.sdk.ui.components.companyName

/**
 * Test tags passed as testTag to the two PIN fields below, so UI tests can find each field.
 */
internal const val JPKI_PIN_FIELD_TAG = "JPKI_PIN"
internal const val JPKI_SIGNATURE_PIN_TAG = "JPKI_SIGNATURE_PIN"

// ── Intro ──

@Composable
internal fun JpkiIntroScreen(
    coordinator: NfcCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: () -> Unit,
) {
    // The == true comparison on a nullable value makes this false when coordinator.jpki is null,
    // so a session without JPKI data gets the plain, non-signature screen.
    val requestsSignature = coordinator.jpki?.requestsSignature == true
    // The header shows a 1-based step number, so currentFeatureIndex 0 with totalFeatures 3 reads
    // as step 1 of 3.
    StepScreen(
        header = {
            FeatureStepsHeader(
                currentStep = currentFeatureIndex + 1,
                totalSteps = totalFeatures,
                onClose = onClose,
            )
        },
        actions = listOf(
            ProblemAction(
                stringResource(R.string.common_continue),
                ProblemActionStyle.PRIMARY,
                onClick = coordinator::showJpkiPinEntry,
            ),
        ),
        body = {
            StepHead(
                title = stringResource(R.string.jpki_intro_title),
                subtitle = stringResource(
                    if (requestsSignature) R.string.jpki_intro_body_signature else R.string.jpki_intro_body,
                ),
            )
            // Specimen card artwork.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The width is fixed and FillWidth scales the height to match. The shadow is
                // applied before the clip so it is drawn outside the rounded, clipped image rather
                // than cut off by it.
                Image(
                    painter = painterResource(R.drawable.jpki_specimen),
                    contentDescription = stringResource(R.string.jpki_specimen_label),
                    modifier = Modifier
                        .width(250.dp)
                        .shadow(12.dp, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Column {
                TipRow(
                    icon = R.drawable.ic_vf_key,
                    title = stringResource(R.string.jpki_intro_pin),
                    body = stringResource(R.string.jpki_intro_pin_detail),
                )
                // The signature tip only shows when the session requests a signature.
                if (requestsSignature) {
                    TipRow(
                        icon = R.drawable.ic_vf_key,
                        title = stringResource(R.string.jpki_intro_signature),
                        body = stringResource(R.string.jpki_signature_rule),
                    )
                }
                // The privacy tip has only a title and no body text.
                TipRow(
                    icon = R.drawable.ic_vf_lock,
                    title = stringResource(R.string.jpki_intro_privacy),
                )
            }
        },
    )
}

// ── PIN entry + scan ──

@Composable
internal fun JpkiPinScreen(
    coordinator: NfcCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    // Each collected flow recomposes the screen on change, so canRead and the subtitle below are
    // recomputed on every keystroke or error update.
    val pin by coordinator.jpkiPin.collectAsState()
    val signaturePin by coordinator.jpkiSignaturePin.collectAsState()
    val error by coordinator.currentError.collectAsState()
    val isUploading by coordinator.isUploading.collectAsState()
    val requestsSignature = coordinator.jpki?.requestsSignature == true
    // Reading is enabled once jpkiPins accepts the entered PINs.
    val canRead = coordinator.jpkiPins(pin, signaturePin) != null
    // Only a wrong-PIN error is treated as one here. Any other error leaves wrong null, which the
    // focus effect and the field notes treat as the no-error case.
    val wrong = error as? NfcError.JpkiWrongPin

    // Used to clear focus, which dismisses the keyboard, both from the IME Done action and before
    // any start action runs.
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
    // Declared before the effect that focuses the PIN field.
    val pinFocus = remember { FocusRequester() }
    // Attached only when the signature field is composed, which happens only when
    // requestsSignature is true.
    val signatureFocus = remember { FocusRequester() }
    val company = companyName()

    // Without a wrong-PIN error, focus the PIN field.
    LaunchedEffect(wrong) {
        // The effect is keyed on wrong, so it runs again whenever a wrong-PIN error appears or
        // clears. Focus moves to the PIN field only when no wrong-PIN error is showing.
        if (wrong == null) {
            try {
                // If requestFocus throws, the error is swallowed and focus stays as it is, instead
                // of the screen crashing.
                pinFocus.requestFocus()
            } catch (_: Throwable) {
            }
        }
    }

    // Start the scan and dismiss the keyboard in one tap.
    val startActions = nfcStartActions(
        coordinator = coordinator,
        readLabel = stringResource(R.string.jpki_read_card),
        isUploading = isUploading,
        canStart = canRead,
        onRetry = onRetry,
    ).map { action ->
        action.copy(onClick = { focusManager.clearFocus(); action.onClick() })
    }

    // Back returns to the intro through the coordinator rather than through onClose. onClose is
    // used only by the close control.
    StepScreen(
        header = {
            FeatureStepsHeader(
                currentStep = currentFeatureIndex + 1,
                totalSteps = totalFeatures,
                onBack = { coordinator.showIntro() },
                onClose = onClose,
            )
        },
        actions = startActions,
        body = {
            StepHead(
                title = stringResource(
                    if (requestsSignature) R.string.jpki_form_title_signature else R.string.jpki_form_title,
                ),
                subtitle = when {
                    // The branches are checked in order. A wrong PIN in signature mode gets the
                    // retry text. Without signature mode, the plain body shows even after a wrong
                    // PIN, with the tries-left note under the field giving the detail.
                    wrong != null && requestsSignature -> stringResource(R.string.jpki_form_body_retry)
                    !requestsSignature -> stringResource(R.string.jpki_form_body)
                    // Name the requesting company when it is known.
                    else -> company?.let { stringResource(R.string.jpki_form_body_signature, it) }
                        ?: stringResource(R.string.jpki_form_body_signature_generic)
                },
            )

            Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                // Tries-left note when the user-authentication PIN was wrong.
                val pinNote = wrong?.takeIf { it.certificate == JpkiCertificate.USER_AUTHENTICATION }
                    ?.let {
                        // triesLeft both picks the plural form and fills the placeholder, so
                        // triesLeft 1 selects the singular wording and fills in 1. The note
                        // appears only when the error names the user-authentication certificate.
                        androidx.compose.ui.res.pluralStringResource(
                            R.plurals.jpki_wrong_pin, it.triesLeft, it.triesLeft)
                    }
                // The IME action depends on the mode. With a signature field present, Next moves
                // focus to it; otherwise Done clears focus and hides the keyboard.
                LabeledField(
                    label = stringResource(R.string.jpki_pin_field),
                    value = pin,
                    onValueChange = coordinator::onJpkiPinChange,
                    supportingText = pinNote,
                    secure = true,
                    // Numeric keypad for the authentication PIN.
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = if (requestsSignature) ImeAction.Next else ImeAction.Done,
                    onImeAction = {
                        if (requestsSignature) {
                            // Same guarded requestFocus as the effect above: any throw is ignored
                            // and focus stays where it was.
                            try {
                                signatureFocus.requestFocus()
                            } catch (_: Throwable) {
                            }
                        } else {
                            // Clearing focus dismisses the keyboard without starting the read; the
                            // user still has to tap a start action.
                            focusManager.clearFocus()
                        }
                    },
                    focusRequester = pinFocus,
                    testTag = JPKI_PIN_FIELD_TAG,
                )
                if (requestsSignature) {
                    // Unlike the numeric authentication PIN, this field uses a text password
                    // keyboard with upper-case capitalization. Its value is handled through
                    // onJpkiSignaturePinChange, separately from pin.
                    LabeledField(
                        label = stringResource(R.string.jpki_signature_field),
                        value = signaturePin,
                        onValueChange = coordinator::onJpkiSignaturePinChange,
                        supportingText = wrong
                            ?.takeIf { it.certificate == JpkiCertificate.SIGNATURE }
                            ?.let {
                                // Shown only when the wrong-PIN error names the SIGNATURE
                                // certificate. The tries-left count again selects the plural form
                                // and fills the number, just as for the authentication PIN.
                                androidx.compose.ui.res.pluralStringResource(
                                    R.plurals.jpki_wrong_signature, it.triesLeft, it.triesLeft)
                            },
                        helper = stringResource(R.string.jpki_signature_rule),
                        secure = true,
                        keyboardType = KeyboardType.Password,
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done,
                        onImeAction = { focusManager.clearFocus() },
                        focusRequester = signatureFocus,
                        testTag = JPKI_SIGNATURE_PIN_TAG,
                    )
                }
            }
        },
    )
}
