/*
 * Renders the KYB company confirmation step: a scrollable company form, prefilled from the
 * coordinator's KYB check result or the session's registry data, and a confirm button that
 * validates locally before submitting through the coordinator. The composable collects the
 * coordinator's check, loading and error flows, derives an initial form state from them, and then
 * keeps the user's edits in local state. Validation errors sit in a snapshot map keyed by field,
 * and the field positions recorded through the map passed to the form fields let the screen scroll
 * to the first error. Private helpers split a prefilled phone into calling code, alpha-2 code and
 * national digits, and pick the first usable incorporation date from three sources.
 */
@file:JvmName("CompanyConfirmationScreenKt")

package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.CompanyFormFields
import me.didit.sdk.features.kyb.components.CompanyFormState
import me.didit.sdk.features.kyb.components.buildCompanyData
import me.didit.sdk.features.kyb.components.firstErrorField
import me.didit.sdk.features.kyb.components.validateCompanyData
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybCompanySummaryRaw
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Shows one step of a multi-step flow: currentStep, totalSteps and onClose are only handed to the
 * header, and all data and submission go through the coordinator.
 */
@Composable
internal fun CompanyConfirmationScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null
) {
    // Scope tied to this composition, used from the click handler to animate scrolling and to
    // launch the suspending submission.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each collected value recomposes the screen when the coordinator emits, and kybCheck is also
    // a key of the initialState calculation below.
    val kybCheck by coordinator.kybCheck.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()

    // Static config
    val sessionStepData = remember { coordinator.getSessionStepData() }
    // Remembered without keys, so these coordinator values are read once per composition instance
    // and later changes are not picked up.
    val acceptedCountries = remember { coordinator.getAcceptedCountries() }
    val fieldsConfig = remember { coordinator.getFieldsConfig() }

    // Used only inside the click handler, to turn a field's string resource id into the name
    // inserted into the required-field message.
    val context = LocalContext.current

    // Read localized strings at Composable level for use inside remember lambdas
    val requiredMsg = stringResource(R.string.kyb_validation_required)
    val emailValidationMsg = stringResource(R.string.kyb_validation_invalid_email)
    // A format string that receives the coordinator's error text when the submission error is
    // shown.
    val submissionFailedMsg = stringResource(R.string.kyb_submission_failed)

    // Compute initial state from KYB check result or registry data prefill
    val initialState =
        remember(kybCheck, sessionStepData) {
            // Session registry summary, the second source after the KYB check for every prefilled
            // field.
            val registry = sessionStepData?.kybCompany
            // The phone and its country hint are chosen independently, so the number may come from
            // the check and the hint from the registry.
            val phoneParsed =
                parsePhonePrefill(
                    kybCheck?.phone ?: registry?.phone,
                    kybCheck?.countryCode ?: registry?.countryCode
                )

            // Each field takes the check value, then the registry value, then "". Company type
            // also skips blank strings and then tries the selected company's type, so a check type
            // of " " falls through to the registry. When phone parsing fails, the phone defaults
            // to calling code "1", "US" and an empty number.
            CompanyFormState(
                companyName = kybCheck?.companyName ?: registry?.companyName ?: "",
                alternativeNames =
                    kybCheck?.alternativeNames ?: registry?.alternativeNames ?: "",
                registrationNumber =
                    kybCheck?.registrationNumber ?: registry?.registrationNumber ?: "",
                taxNumber = kybCheck?.taxNumber ?: registry?.taxNumber ?: "",
                vatNumber = kybCheck?.vatNumber ?: registry?.vatNumber ?: "",
                countryCode = kybCheck?.countryCode ?: registry?.countryCode ?: "",
                region = kybCheck?.region ?: registry?.region ?: "",
                companyType =
                    kybCheck?.companyType?.takeIf { !it.isBlank() }
                        ?: registry?.companyType?.takeIf { !it.isBlank() }
                        ?: coordinator.getSelectedCompany().value?.type
                        ?: "",
                incorporationDate = resolveIncorporationDate(kybCheck, registry),
                legalEntityIdentifier =
                    kybCheck?.legalEntityIdentifier
                        ?: registry?.legalEntityIdentifier
                        ?: "",
                locationOfRegistration =
                    kybCheck?.locationOfRegistration
                        ?: registry?.locationOfRegistration
                        ?: "",
                legalAddress =
                    kybCheck?.registeredAddress ?: registry?.registeredAddress ?: "",
                natureOfBusiness =
                    kybCheck?.natureOfBusiness ?: registry?.natureOfBusiness ?: "",
                website = kybCheck?.website ?: registry?.website ?: "",
                email = kybCheck?.email ?: registry?.email ?: "",
                phoneCountryCallingCode = phoneParsed?.callingCode ?: "1",
                phoneCountryAlpha2Code = phoneParsed?.alpha2Code ?: "US",
                phoneNationalNumber = phoneParsed?.nationalNumber ?: ""
            )
        }

    // Seeded once from the first initialState. A later recomputation after kybCheck changes is not
    // copied in, so the user's edits are not overwritten.
    var formState by remember { mutableStateOf(initialState) }
    // A snapshot map, so adding or removing an error recomposes the fields that show it.
    val errors = remember { SnapshotStateMap<String, String>() }
    // A plain map, not state: writes to it cause no recomposition, and it is only read when the
    // button is clicked.
    val fieldYPositions = remember { mutableMapOf<String, Int>() }

    ScreenContainer(
        modifier =
            Modifier.fillMaxSize()
                .pointerInput(Unit) {
                    // A tap outside any input clears focus and hides the soft keyboard.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }
                    )
                }
                .padding(horizontal = DiditDimensions.spacingXL),
    ) {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose
        )

        val scrollState = rememberScrollState()

        // weight(1f) gives the scrolling form the remaining height, so the button and footer below
        // stay in view.
        Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState)) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))
            Text(
                text = stringResource(R.string.kyb_confirmation_title),
                color = ThemeManager.primary,
                style = FlowType.title
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.kyb_confirmation_description),
                color = ThemeManager.secondary,
                style = FlowType.lede
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Editing a field removes only that field's error, so its message disappears as soon
            // as the user types.
            CompanyFormFields(
                state = formState,
                onStateChange = { formState = it },
                errors = errors,
                onFieldEdited = { errors.remove(it) },
                allowedCountries = acceptedCountries,
                config = fieldsConfig,
                loadCompanyTypes = coordinator::loadCompanyTypes,
                fieldPositions = fieldYPositions,
            )

            // API submission error
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                // Shown in a fixed red under the form, after CompanyFormFields.
                Text(
                    text = submissionFailedMsg.format(errorMessage),
                    color = Color(0xFFE53E3E),
                    style = DiditTypography.smallCaption,
                )
            }

            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        }

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // While the coordinator is loading, the button is disabled and its label changes, which
        // stops a second submission from this button.
        PrimaryButton(
            text =
                if (isLoading) stringResource(R.string.kyb_confirmation_confirming)
                else stringResource(R.string.kyb_confirmation_button),
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                coordinator.clearError()

                // Validate
                val validationErrors =
                    validateCompanyData(
                        formState,
                        { resId -> requiredMsg.format(context.getString(resId)) },
                        emailValidationMsg,
                        fieldsConfig,
                    )

                if (validationErrors.isNotEmpty()) {
                    // Clearing before putAll replaces the previous errors instead of merging them,
                    // so fields that are now valid lose their messages.
                    errors.clear()
                    errors.putAll(validationErrors)
                    // Scroll to first error
                    val firstErrorKey = firstErrorField(validationErrors)
                    // With no first error key or no recorded position for it, the target falls
                    // back to 0, the top of the form.
                    val targetY = firstErrorKey?.let { fieldYPositions[it] } ?: 0
                    // Scrolls 40 units above the field so its label stays visible, clamped at 0. A
                    // field recorded at 300 scrolls to 260, and one at 25 scrolls to 0.
                    coroutineScope.launch { scrollState.animateScrollTo(maxOf(0, targetY - 40)) }
                    // Ends the click here, so invalid data is never built or submitted.
                    return@PrimaryButton
                }

                errors.clear()
                val submitData = buildCompanyData(formState, fieldsConfig)
                coroutineScope.launch { coordinator.submitCompany(submitData) }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
        )

        // Spacing between the confirm button and the footer.
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        // Footer shown under the button, outside the scrolling area.
        PoweredByView(modifier = Modifier.fillMaxWidth())

        // Bottom spacing after the footer.
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }
}

// ---------------------------------------------------------------------------
// Phone parsing
// ---------------------------------------------------------------------------

/**
 * Parses a "+<calling code> <number>" phone: calling code digits (e.g. "48"), alpha-2 code
 * (e.g. "PL") and national number digits. Returns null when the format does not match or the
 * number has fewer than 4 digits.
 */
private fun parsePhonePrefill(rawPhone: String?, fallbackCountryCode: String?): PhonePrefill? {
    // Requires a leading "+", 1 to 4 calling-code digits, whitespace, then the rest. "+48
    // 512-345-678" gives "48" and "512345678", while "+48512345678" has no space and does not
    // match.
    val phoneRegex = Regex("^\\+(\\d{1,4})\\s+(.+)$")
    val normalized = rawPhone?.trim().orEmpty()
    val match = phoneRegex.find(normalized)
    if (match != null) {
        val callingCode = match.groupValues[1]
        // Every non-digit is removed from the remainder, including dashes, spaces and parentheses.
        val digits = match.groupValues[2].replace(Regex("[^0-9]"), "")

        // A remainder with fewer than 4 digits falls through to null, and the caller then uses the
        // US defaults.
        if (digits.length >= 4) {
            val alpha2Code = resolvePhoneCountryAlpha2Code(callingCode, fallbackCountryCode)
            return PhonePrefill(
                callingCode = callingCode,
                alpha2Code = alpha2Code,
                nationalNumber = digits,
            )
        }
    }
    return null
}

/**
 * Resolve the alpha-2 country code for a calling code. The alpha-2 hint is used only when it
 * matches the calling code; otherwise the code is looked up, defaulting to "US".
 */
private fun resolvePhoneCountryAlpha2Code(callingCode: String, fallbackCountryCode: String?): String {
    // The hint is trimmed and upper-cased, so " pl " is tried as "PL".
    val hint = fallbackCountryCode?.trim()?.uppercase()
    if (hint != null && hint.length == 2) {
        // The hint is accepted only when its own calling code equals the parsed one. A hint "CA"
        // with code "1" yields "CA" only if the lookup maps CA to "1".
        if (CountryUtils.alpha2ToCallingCode(hint) == callingCode) return hint
    }
    // Otherwise the result is whatever the reverse lookup gives for the calling code, or "US" when
    // the lookup returns null.
    return CountryUtils.callingCodeToAlpha2(callingCode) ?: "US"
}

/** Extract a leading "yyyy-MM-dd" incorporation date, or "" when there is none. */
private fun normalizeIncorporationDate(raw: String?): String {
    val trimmed = raw?.trim().orEmpty()
    if (trimmed.isBlank()) return ""
    // Only a leading date-shaped prefix is kept, with no range check. "2015-03-01T00:00:00Z" gives
    // "2015-03-01", and "01/03/2015" gives "".
    val match = Regex("^(\\d{4}-\\d{2}-\\d{2})").find(trimmed)
    return match?.groupValues?.get(1) ?: ""
}

/**
 * Tries the check's own date, then the registry data inside the check, then the session registry.
 * The first non-blank normalized value wins, and the result is "" when none matches.
 */
private fun resolveIncorporationDate(
    kybCheck: KybCheckResponse?,
    registry: KybCompanySummaryRaw?
): String {
    val primary = normalizeIncorporationDate(kybCheck?.incorporationDate)
    if (primary.isNotBlank()) return primary
    val regFromKyb = normalizeIncorporationDate(kybCheck?.registryData?.incorporationDate)
    if (regFromKyb.isNotBlank()) return regFromKyb
    return normalizeIncorporationDate(registry?.incorporationDate)
}
