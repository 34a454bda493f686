/*
 * Shows the search form's footer: a subtle "not in the registry" line and an accent link that
 * hands the current form values to the coordinator's manual-entry call. CompanySearchFooterLinks
 * wraps each State in a reading lambda and builds an EnterManuallyClick, whose Content composes
 * both texts. The form values are read only when the link is clicked, not when the footer is
 * composed.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.features.kyb.usStateName
import me.didit.sdk.models.Country
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * "Not in the registry" hint with a link that lets the user enter the company manually.
 * The form values are read through the lambdas at click time.
 */
private class EnterManuallyClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val coordinator: KybCoordinator,
    private val isLoading: () -> Boolean,
    private val selectedCountry: () -> Country?,
    private val selectedUsState: () -> UsState?,
    private val companyName: () -> String,
    private val registrationNumber: () -> String,
) {
    @Composable
    fun Content() {
        // The remembered lambda is rebuilt only when the keyboard controller, focus manager or
        // coordinator changes. The form values are not keys because the lambda calls the reading
        // functions each time it runs.
        val onEnterCompanyManually = remember(keyboardController, focusManager, coordinator) {
            {
                // The keyboard is hidden and focus cleared before the coordinator call, so both
                // are dismissed before the coordinator takes over.
                keyboardController?.hide()
                focusManager.clearFocus()
                // A missing country passes an empty code. The name and number are passed
                // untrimmed, unlike in searchCompanyAction, which trims both.
                coordinator.enterCompanyManually(
                    countryCode = buildSearchCountryCode(
                        selectedCountry()?.alpha2Code.orEmpty(),
                        selectedUsState(),
                    ),
                    companyName = companyName(),
                    registrationNumber = registrationNumber(),
                )
            }
        }
        Text(
            text = stringResource(R.string.kyb_search_not_in_registry),
            modifier = Modifier.padding(vertical = 8.dp),
            color = FlowColors.current.textSubtle,
            style = FlowType.small,
        )
        // The link ignores clicks while isLoading returns true; that check runs on each
        // recomposition, not at click time.
        Text(
            text = stringResource(R.string.kyb_search_enter_yourself),
            modifier = Modifier
                .clickable(enabled = !isLoading(), onClick = onEnterCompanyManually)
                .padding(vertical = 8.dp),
            color = FlowColors.current.accent,
            style = FlowType.rowText,
        )
    }
}

/** The search form's footer links over its state holders: the manual-entry link (the state code read as its UsState). */
@Composable
internal fun CompanySearchFooterLinks(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    coordinator: KybCoordinator,
    isLoading: State<Boolean>,
    selectedCountry: State<Country?>,
    selectedUsState: State<String>,
    companyName: State<String>,
    registrationNumber: State<String>,
) {
    // The state code becomes a UsState only when usStateName finds a name for it; otherwise the
    // click passes null as the state. A new instance is built on every recomposition.
    EnterManuallyClick(
        keyboardController,
        focusManager,
        coordinator,
        { isLoading.value },
        { selectedCountry.value },
        { selectedUsState.value.let { code -> code.usStateName()?.let { UsState(code, it) } } },
        { companyName.value },
        { registrationNumber.value },
    ).Content()
}
