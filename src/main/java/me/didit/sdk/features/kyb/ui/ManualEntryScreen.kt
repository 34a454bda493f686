/*
 * Renders the KYB manual company-entry form and hands the result to the coordinator. The form
 * starts from the coordinator's search name, registration number and country. Submitting clears
 * focus, validates the fields locally, then checks the entries against the selectable companies
 * from the last search. If a candidate comes back, the bottom area becomes a match panel offering
 * to use that company or continue manually; otherwise the built company data is submitted. The
 * coordinator's loading, error and registry-availability flows disable the buttons and drive the
 * messages shown.
 */
@file:JvmMultifileClass
@file:JvmName("ManualEntryScreenKt")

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
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.KybManualEntryMatch
import me.didit.sdk.features.kyb.KybScreen
import me.didit.sdk.features.kyb.components.CompanyCard
import me.didit.sdk.features.kyb.components.CompanyFormFields
import me.didit.sdk.features.kyb.components.CompanyFormState
import me.didit.sdk.features.kyb.components.buildCompanyData
import me.didit.sdk.features.kyb.components.firstErrorField
import me.didit.sdk.features.kyb.components.validateCompanyData
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

@Composable
internal fun ManualEntryScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null
) {
    // Click handlers and the validation helper are not composable, so coordinator calls and scroll
    // animations are launched on this composition-bound scope.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val registryProviderUnavailable by coordinator.registryProviderUnavailable.collectAsState()
    val searchCountry by coordinator.searchCountry.collectAsState()
    // Keyless remember reads these coordinator values once per time the screen enters composition;
    // later changes are not picked up while it stays shown.
    val acceptedCountryCodes = remember { coordinator.acceptedCountries }
    val fieldsConfig = remember { coordinator.fieldsConfig }
    val context = LocalContext.current
    // Strings are resolved here during composition because the validation lambda and click
    // handlers run outside it and cannot call stringResource.
    val requiredMsgTemplate = stringResource(R.string.kyb_validation_required)
    val invalidEmailMsg = stringResource(R.string.kyb_validation_invalid_email)
    val submissionFailedTemplate = stringResource(R.string.kyb_submission_failed)
    // Keyless remember seeds the form once from the coordinator's search values, so recompositions
    // never overwrite the user's edits; a null search country becomes an empty string.
    var formState by remember {
        mutableStateOf(
            CompanyFormState(
                companyName = coordinator.searchCompanyName.value,
                registrationNumber = coordinator.searchRegistrationNumber.value,
                countryCode = searchCountry.orEmpty()
            )
        )
    }
    // fieldErrors is a snapshot map, so removing an entry recomposes and hides its message;
    // fieldPositions is a plain map filled by CompanyFormFields and read only when scrolling, so
    // writes to it trigger no recomposition.
    val fieldErrors = remember { mutableStateMapOf<String, String>() }
    val fieldPositions = remember { mutableMapOf<String, Int>() }
    var match by remember { mutableStateOf(KybManualEntryMatch()) }
    var matchError by remember { mutableStateOf<String?>(null) }
    val scrollState = rememberScrollState()

    // The inequality check keeps no-op updates from touching the match; only a real change is
    // passed to match.formChanged() and clears the match error.
    fun onFormChange(updated: CompanyFormState) {
        if (updated != formState) {
            match = match.formChanged()
            matchError = null
            formState = updated
        }
    }

    // Returns true when validateCompanyData reports no errors; the errors map is keyed by field
    // name and is used both for the messages and for picking the scroll target.
    fun validateForm(): Boolean {
        val errors = validateCompanyData(
            formState,
            { labelRes -> formatResourceMessage(requiredMsgTemplate, context, labelRes) },
            invalidEmailMsg,
            fieldsConfig
        )
        // Clearing on success removes messages left over from an earlier failed attempt.
        if (errors.isEmpty()) {
            fieldErrors.clear()
            return true
        }
        // On failure the map is replaced wholesale, so fields fixed since the last attempt lose
        // their errors.
        fieldErrors.clear()
        fieldErrors.putAll(errors)
        val first = firstErrorField(errors)
        // With no recorded position the target is 0, so the view scrolls to the top; a field at
        // 300 scrolls to 260, one at 25 clamps to 0.
        val target = first?.let { fieldPositions[it] } ?: 0
        // Scroll to the first invalid field, leaving a little space above it.
        scope.launch { scrollState.animateScrollTo(maxOf(0, target - 40)) }
        return false
    }

    // The company data is built synchronously before launching, so edits made while submitCompany
    // suspends do not change what is sent.
    fun submitCompanyData() {
        val companyData = buildCompanyData(formState, fieldsConfig)
        scope.launch {
            coordinator.submitCompany(companyData)
        }
    }

    // Uses the last search response's selectable companies, or an empty list when there is none.
    // Returns true only when match.offer produced a candidate, which swaps the bottom buttons for
    // the match panel.
    fun offerMatchedCandidate(): Boolean {
        matchError = null
        val companies = coordinator.searchResponse.value?.selectableCompanies.orEmpty()
        match = match.offer(formState.companyName, formState.registrationNumber, companies)
        return match.candidate != null
    }

    // Ignored while the coordinator is loading. After selectCompany, success is judged only by
    // whether the coordinator moved to CONFIRMATION.
    fun useMatchedCompany(company: KybCompanySearchResult) {
        if (isLoading) return
        scope.launch {
            coordinator.clearError()
            matchError = null
            coordinator.selectCompany(company)
            val current = coordinator.currentScreen.value
            // On any other screen the coordinator's error is moved into matchError and cleared
            // there, so it shows under the candidate card rather than as a submission failure
            // inside the form.
            if (current != KybScreen.CONFIRMATION) {
                matchError = coordinator.errorMessage.value
                coordinator.clearError()
            }
        }
    }

    // Keying pointerInput on Unit installs the tap detector once instead of restarting it on
    // recomposition.
    ScreenContainer(modifier = Modifier.fillMaxSize().pointerInput(Unit) {
        // Tapping outside the fields clears focus and hides the keyboard.
        detectTapGestures(onTap = {
            focusManager.clearFocus()
            keyboardController?.hide()
        })
    }.padding(horizontal = DiditDimensions.spacingXL)) {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onBack = { coordinator.goBackFromManualEntry() },
            onClose = onClose
        )
        // weight(1f) gives the scrolling form the leftover height, so the header above and the
        // buttons below stay fixed.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))
            Text(
                text = stringResource(R.string.kyb_manual_title),
                style = FlowType.title,
                color = ThemeManager.primary
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.kyb_manual_description),
                style = FlowType.lede,
                color = ThemeManager.secondary
            )
            if (registryProviderUnavailable) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = stringResource(R.string.kyb_manual_provider_unavailable),
                    style = DiditTypography.smallCaption,
                    color = ThemeManager.surface1
                )
            }
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))
            // onFieldEdited drops only the edited field's error, so its message disappears while
            // typing without rerunning validation.
            CompanyFormFields(
                state = formState,
                onStateChange = ::onFormChange,
                errors = fieldErrors,
                onFieldEdited = { field -> fieldErrors.remove(field) },
                allowedCountries = acceptedCountryCodes,
                config = fieldsConfig,
                loadCompanyTypes = coordinator::loadCompanyTypes,
                fieldPositions = fieldPositions
            )
            // Coordinator errors are inserted into the submission-failed template, so they appear
            // as a failure message at the bottom of the form.
            errorMessage?.let {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = String.format(submissionFailedTemplate, it),
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E)
                )
            }
            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        }
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        // Reading the candidate into a local gives a smart-cast non-null value that the click
        // lambdas capture.
        val matched = match.candidate
        if (matched != null) {
            Text(
                text = stringResource(R.string.kyb_manual_match_title),
                style = FlowType.lede,
                color = ThemeManager.primary
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingXS))
            Text(
                text = stringResource(R.string.kyb_manual_match_description),
                style = DiditTypography.smallCaption,
                color = ThemeManager.secondary
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            // The card and the primary button call the same handler, so tapping either selects
            // this company.
            CompanyCard(
                company = matched,
                checked = true,
                onClick = { useMatchedCompany(matched) },
                fallbackCountry = searchCountry
            )
            matchError?.let {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = it,
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E)
                )
            }
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            PrimaryButton(
                text = stringResource(R.string.kyb_manual_match_use),
                onClick = { useMatchedCompany(matched) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                loading = isLoading
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            // Declines the shown candidate by its kybResponseId, then validates and submits
            // directly without calling offerMatchedCandidate again.
            SecondaryButton(
                text = stringResource(R.string.kyb_manual_match_continue_manually),
                onClick = {
                    matchError = null
                    match = match.decline(matched.kybResponseId)
                    if (validateForm()) {
                        submitCompanyData()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading
            )
        } else {
            // While loading, the button shows the submitting label and is disabled, which blocks
            // double submission.
            val label = if (isLoading) {
                stringResource(R.string.kyb_manual_submitting)
            } else {
                stringResource(R.string.kyb_manual_button)
            }
            // Clearing the coordinator error first hides the previous failure message before the
            // new attempt.
            PrimaryButton(
                text = label,
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    coordinator.clearError()
                    if (validateForm() && !offerMatchedCandidate()) {
                        submitCompanyData()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading
            )
        }
        // These trailing elements sit outside the scrolling column, so the footer stays visible
        // below the buttons in both the match and plain layouts.
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        PoweredByView(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
    }
}
