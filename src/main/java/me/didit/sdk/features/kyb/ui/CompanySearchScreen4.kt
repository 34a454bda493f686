/*
 * Renders the company search step of a business verification flow. It shows a steps header, then a
 * scrollable form for country, an optional US state, the company name and an optional registration
 * number, then a pinned bottom block with the search button, footer links and branding. Every
 * value the form edits lives in MutableState or State holders passed in by the caller, so the
 * screen only reads them and writes edits and picker-open flags back. The caller then reacts to
 * those flags. Pressing search hides the keyboard, clears the coordinator's error, and launches
 * searchCompany on the supplied scope. While isLoading is true, the country link, the state
 * selector and the button are all disabled.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.features.kyb.components.UsStateSelectorButton
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.DiditFlowRow
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import java.util.Locale

/**
 * Plain parameters such as canSearch, inputEnabled and requiresUsState are fixed for the lifetime
 * of an instance, so a change in them needs a new instance. Only the State and MutableState
 * holders update the UI between recompositions. numberTerms.second is passed to stringResource, so
 * it must be a valid string resource id.
 */
internal class CompanySearchScreen4(
    private val currentStep: Int,
    private val totalSteps: Int,
    private val onClose: (() -> Unit)?,
    private val requiresUsState: Boolean,
    private val showRegistrationNumber: Boolean,
    private val numberTerms: Pair<Int, Int>,
    private val inputEnabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val isCountryLockedByExpectedDetails: Boolean,
    private val selectedCountry: MutableState<Country?>,
    private val isLoading: State<Boolean>,
    private val showCountryPicker: MutableState<Boolean>,
    private val isRegionLockedByExpectedDetails: Boolean,
    private val selectedUsState: MutableState<String>,
    private val showStatePicker: MutableState<Boolean>,
    private val companyName: MutableState<String>,
    private val numberLabel: String,
    private val registrationNumber: MutableState<String>,
    private val errorMessage: State<String?>,
    private val coordinator: KybCoordinator,
    private val scope: CoroutineScope,
    private val canSearch: Boolean,
) {
    /**
     * This is an extension on ColumnScope so the form can use weight(1f). The form then takes
     * whatever height is left after the header and the bottom block, and it scrolls inside that
     * space.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose,
        )

        // Scrollable form area taking the remaining height
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Title and description share one column with 8dp spacing, so only they sit closer
            // together than the outer 24dp item gap.
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.kyb_search_title),
                    style = FlowType.title,
                    color = FlowColors.current.heading,
                )
                Text(
                    text = stringResource(R.string.kyb_search_description),
                    style = FlowType.lede,
                    color = FlowColors.current.textSubtle,
                )
            }

            // The minimum height of 36dp keeps the bordered country row from shrinking when no
            // flag is drawn.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, FlowColors.current.line, RoundedCornerShape(16.dp))
                    .padding(16.dp)
                    .heightIn(min = 36.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The value is read once into a local so the null check smart-casts and the flag
                // sees the same country that was tested.
                val selected = selectedCountry.value
                if (selected != null) {
                    // The code is lowercased with Locale.ROOT so device locales with special
                    // casing rules, such as Turkish dotless i, cannot alter the two-letter code.
                    RemoteFlagView(
                        countryCode = selected.alpha2Code.lowercase(Locale.ROOT),
                        size = 24.dp,
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = stringResource(R.string.kyb_search_country_label),
                        style = FlowType.small,
                        color = FlowColors.current.textSubtle,
                    )
                    // With no country selected, the row shows the select-country prompt instead of
                    // a name.
                    Text(
                        text = selectedCountry.value?.name
                            ?: stringResource(R.string.kyb_search_select_country),
                        style = FlowType.rowTitle,
                        color = FlowColors.current.heading,
                    )
                }
                // When expected details lock the country, the change link is not drawn at all. The
                // user then has no way to set showCountryPicker from this screen.
                if (!isCountryLockedByExpectedDetails) {
                    Text(
                        text = stringResource(R.string.kyb_search_change),
                        style = FlowType.rowText,
                        color = FlowColors.current.accent,
                        modifier = Modifier
                            .clickable(enabled = !isLoading.value) {
                                // Focus is cleared before the picker flag is set, so no text field
                                // stays focused behind the picker.
                                focusManager.clearFocus()
                                showCountryPicker.value = true
                            }
                            .padding(vertical = 8.dp),
                    )
                }
            }

            // The state selector stays visible when the region is locked, showing its value, but
            // it cannot be clicked. It is also disabled while a search is loading.
            if (requiresUsState) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.kyb_search_us_state_label),
                        style = FlowType.small,
                        color = FlowColors.current.textSubtle,
                    )
                    UsStateSelectorButton(
                        selectedState = selectedUsState.value,
                        onClick = {
                            focusManager.clearFocus()
                            showStatePicker.value = true
                        },
                        enabled = !isRegionLockedByExpectedDetails && !isLoading.value,
                    )
                }
            }

            if (showRegistrationNumber) {
                // The hint is formatted by inserting the string behind numberTerms.second into
                // kyb_search_name_or_number.
                Text(
                    text = stringResource(
                        R.string.kyb_search_name_or_number,
                        stringResource(numberTerms.second),
                    ),
                    style = FlowType.rowText,
                    color = FlowColors.current.textSubtle,
                )
            }

            // The final lambda hides the software keyboard and clears focus. The keyboard
            // controller may be null, in which case only the focus is cleared.
            SearchTextField(
                companyName.value,
                { companyName.value = it },
                stringResource(R.string.kyb_editor_company_name),
                inputEnabled,
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
            )

            if (showRegistrationNumber) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // This field uses the caller-supplied numberLabel, not a fixed resource. It
                    // has the same keyboard-dismiss behaviour as the name field.
                    SearchTextField(
                        registrationNumber.value,
                        { registrationNumber.value = it },
                        numberLabel,
                        inputEnabled,
                        {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                    )
                    Text(
                        text = stringResource(R.string.kyb_search_number_hint),
                        style = FlowType.small,
                        color = FlowColors.current.textSubtle,
                    )
                }
            }

            // The error is rendered in the danger colour only while its value is non-null. The
            // search button clears it through coordinator.clearError before each new search.
            val error = errorMessage.value
            if (error != null) {
                Text(
                    text = error,
                    style = FlowType.rowText,
                    color = FlowColors.current.dangerText,
                )
            }

            // This spacer adds 4dp on top of the 24dp arrangement gap at the end of the scroll
            // content, for 28dp below the last item.
            Spacer(modifier = Modifier.height(4.dp))
        }

        // This block sits outside the weighted scroll column, so the button and footer stay
        // visible however long the form grows.
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label switches to the searching text while isLoading is true. The onClick
            // handler returns early with no country selected, even if canSearch is true. Before
            // launching, it hides the keyboard, clears focus and clears the coordinator's error,
            // in that order.
            PrimaryButton(
                text = stringResource(
                    if (isLoading.value) R.string.kyb_search_searching else R.string.kyb_search_button
                ),
                onClick = {
                    val country = selectedCountry.value ?: return@PrimaryButton
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    coordinator.clearError()
                    scope.launch {
                        // Inputs are read when the coroutine starts and are trimmed first, so "
                        // Acme Ltd  " is sent as "Acme Ltd". The country code combines the alpha-2
                        // code with the selected US state through buildSearchCountryCode.
                        coordinator.searchCompany(
                            buildSearchCountryCode(country.alpha2Code, selectedUsState.value),
                            companyName.value.trim(),
                            registrationNumber.value.trim(),
                        )
                    }
                },
                enabled = canSearch && !isLoading.value,
            )

            // The footer links receive the same keyboard controller, focus manager, coordinator
            // and state holders, so they act on the same form state as the button.
            DiditFlowRow(horizontalSpacing = 4.dp, centered = true) {
                CompanySearchFooterLinks(
                    keyboardController,
                    focusManager,
                    coordinator,
                    isLoading,
                    selectedCountry,
                    selectedUsState,
                    companyName,
                    registrationNumber,
                )
            }
            // The branding line spans the full width beneath the footer links.
            PoweredByView(modifier = Modifier.fillMaxWidth())
        }
    }
}
