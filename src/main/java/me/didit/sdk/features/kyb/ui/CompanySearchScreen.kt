/*
 * Renders the company search form and keeps its values in remembered MutableState holders, seeded
 * from the coordinator's previous search values or else from the session's expected KYB details.
 * The selected country is resolved by a one-time effect (previous search, expected country,
 * geolocation, device locale), and a second effect follows later geolocation results. A third
 * effect runs the search once on its own when the form still holds the untouched expected details.
 * The state holders themselves go to the content object invoked inside the container, and the
 * country and US state modals write back into the same state. SearchTextField is the single-line
 * input with a floating label used for the text fields.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.features.kyb.isUSCountry
import me.didit.sdk.features.kyb.splitSearchCountryCode
import me.didit.sdk.features.kyb.components.KybCountryDocumentNames
import me.didit.sdk.features.kyb.components.UsStateSelectionModal
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import java.util.Locale

/**
 * Company search step: company name, country (plus US state) and registration
 * number, prefilled from the previous search or from the expected KYB details.
 */
@Composable
internal fun CompanySearchScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The State object is kept next to the delegated value because the content receives the State
    // itself, while the logic here reads the plain Boolean.
    val isLoadingState = coordinator.isLoading.collectAsState()
    val isLoading by isLoadingState
    val errorMessage = coordinator.errorMessage.collectAsState()
    // Remembered without a key, so accepted countries are read once and later changes on the
    // coordinator are not picked up.
    val acceptedCountries = remember { coordinator.acceptedCountries }
    val countries = remember(acceptedCountries) {
        // No accepted countries configured: fall back to every ISO country.
        val list = if (acceptedCountries.isEmpty()) {
            // Each alpha-2 code is converted to alpha-3 before building a Country; codes with no
            // mapping are dropped by mapNotNull.
            Locale.getISOCountries().mapNotNull { iso ->
                CountryUtils.alpha2ToAlpha3(iso)?.let { Country.from(it) }
            }
        } else {
            // Entries Country.fromAny cannot resolve are dropped, so a list holding only unknown
            // codes yields no countries, and the initial-country effect then returns without
            // selecting anything.
            acceptedCountries.mapNotNull { Country.fromAny(it) }
        }
        // Plain String.compareTo, so the order is by character code and case-sensitive, not
        // locale-aware.
        list.sortedWith { a, b -> a.name.compareTo(b.name) }
    }

    val expectedDetails = remember { coordinator.sessionStepData?.kybExpectedDetails }
    // Registry country may carry a US state suffix.
    val (expectedCountryCode, expectedUsRegion) = splitSearchCountryCode(expectedDetails?.registryCountry)
    val assertedCompanyName = remember { expectedDetails?.companyName ?: "" }
    val assertedRegistrationNumber = remember { expectedDetails?.registrationNumber ?: "" }
    // Values of the previous search round, if any.
    val savedCompanyName = remember { coordinator.searchCompanyName.value }
    val savedRegistrationNumber = remember { coordinator.searchRegistrationNumber.value }
    val savedSearchCountry = remember { coordinator.searchCountry.value ?: "" }
    val (savedCountry, savedUsRegion) = splitSearchCountryCode(savedSearchCountry)
    // Any single non-empty saved value counts as a saved search. With only a saved country, both
    // text fields start from the saved, possibly blank, values instead of the expected ones.
    val hasSavedSearch = savedSearchCountry.isNotEmpty() ||
        savedCompanyName.isNotBlank() ||
        savedRegistrationNumber.isNotBlank()

    // Form state: previous search wins over the expected details.
    val companyNameState = remember {
        mutableStateOf(if (hasSavedSearch) savedCompanyName else assertedCompanyName)
    }
    val companyName by companyNameState
    val registrationNumberState = remember {
        mutableStateOf(if (hasSavedSearch) savedRegistrationNumber else assertedRegistrationNumber)
    }
    val registrationNumber by registrationNumberState
    // Starts null and is set only by the effects below or by the country modal.
    val selectedCountryState = remember { mutableStateOf<Country?>(null) }
    var selectedCountry by selectedCountryState
    val showCountryModal = remember { mutableStateOf(false) }
    val showStateModal = remember { mutableStateOf(false) }
    val selectedUsStateState = remember {
        // A non-empty saved region wins over the expected region, and unlike the text fields this
        // is not gated on hasSavedSearch.
        mutableStateOf(savedUsRegion.ifEmpty { expectedUsRegion })
    }
    var selectedUsState by selectedUsStateState

    val isUsCountry = selectedCountry?.let { isUSCountry(it.alpha2Code) } ?: false
    // Recomputed on every recomposition, so picking another country in the modal immediately
    // unlocks the country and region.
    val isCountryLockedByExpectedDetails = expectedCountryCode.isNotEmpty() &&
        selectedCountry?.alpha2Code?.uppercase(Locale.ROOT) == expectedCountryCode
    val isUsRegionLockedByExpectedDetails = isCountryLockedByExpectedDetails && expectedUsRegion.isNotEmpty()

    // Kept in remembered state so the effect below runs its body at most once while this
    // composable stays in the composition.
    var hasInitialized by remember { mutableStateOf(false) }
    // True while the country came from geolocation or the device locale rather than the user.
    var isCountryAutomatic by remember { mutableStateOf(false) }

    val geoDetectedCountry by GeolocationManager.detectedCountry.collectAsState()

    // Initial country: previous search, then expected country, then geolocation, then device locale.
    LaunchedEffect(Unit) {
        if (hasInitialized) return@LaunchedEffect
        hasInitialized = true
        // An empty country list leaves the country unselected, and canSearch then stays false.
        if (selectedCountry != null || countries.isEmpty()) return@LaunchedEffect

        if (savedCountry.isNotEmpty()) {
            // The saved code is tried as alpha-2 first, then through Country.from. A saved country
            // missing from the list falls through to the expected country.
            val saved = Country.fromAlpha2(savedCountry) ?: Country.from(savedCountry)
            val match = saved?.let { s -> countries.firstOrNull { it.code == s.code } }
            if (match != null) {
                selectedCountry = match
                return@LaunchedEffect
            }
        }

        val expected = expectedCountryCode.takeIf { it.isNotEmpty() }
            ?: coordinator.sessionStepData?.countryExpected
        if (expected != null) {
            // Here the order is reversed: Country.from first, then alpha-2, matching registry
            // codes that may come in either form.
            val expectedCountry = Country.from(expected) ?: Country.fromAlpha2(expected)
            val match = expectedCountry?.let { e -> countries.firstOrNull { it.code == e.code } }
            if (match != null) {
                selectedCountry = match
                return@LaunchedEffect
            }
        }

        // Reads only the value present right now. Results that arrive later are handled by the
        // next effect.
        val detected = GeolocationManager.detectedCountry.value
        if (detected != null) {
            val detectedCountry = Country.fromAlpha2(detected)
            val match = detectedCountry?.let { d -> countries.firstOrNull { it.code == d.code } }
            if (match != null) {
                selectedCountry = match
                // Marking the choice automatic lets a later geolocation result replace it. Saved
                // and expected choices leave the flag false, so they are never replaced.
                isCountryAutomatic = true
                return@LaunchedEffect
            }
        }

        val localeCountry = Locale.getDefault().country.uppercase(Locale.ROOT)
        countries.firstOrNull { it.alpha2Code.uppercase(Locale.ROOT) == localeCountry }?.let {
            selectedCountry = it
            isCountryAutomatic = true
        }
    }

    // Follow a late geolocation result unless the user already picked a country.
    LaunchedEffect(geoDetectedCountry) {
        // Returns when a non-automatic country is already chosen, so neither the user's pick nor a
        // saved or expected country is overwritten.
        if (!isCountryAutomatic && selectedCountry != null) return@LaunchedEffect
        val detectedCountry = geoDetectedCountry?.let { Country.fromAlpha2(it) }
        val match = detectedCountry?.let { d -> countries.firstOrNull { it.code == d.code } }
        if (match != null) {
            selectedCountry = match
            isCountryAutomatic = true
            // A switch to a non-US country clears the region so a stale state code is not sent. A
            // switch to the US keeps whatever region was set.
            if (!isUSCountry(match.alpha2Code)) selectedUsState = ""
        }
    }

    val isRegistrationNumberShown = coordinator.fieldsConfig.isShown("registration_number")
    // Needs a country plus either a registration number or a trimmed name of at least 3
    // characters, and a state for the US. Example: name " Ab " trims to length 2 and fails, "Abc"
    // passes, and a US country with a blank state fails.
    val canSearch = selectedCountry != null &&
        (registrationNumber.isNotBlank() || companyName.trim().length >= 3) &&
        (!isUsCountry || selectedUsState.isNotBlank())
    // Automatic search needs an expected country, at least one expected name or number, and no
    // previous search round.
    val shouldAutoRunSearchFromExpectedDetails = expectedCountryCode.isNotEmpty() &&
        (assertedCompanyName.isNotEmpty() || assertedRegistrationNumber.isNotEmpty()) &&
        !hasSavedSearch
    var hasAutoRunSearch by remember { mutableStateOf(false) }

    // Run the search once on its own while the form still holds the untouched expected details.
    LaunchedEffect(selectedCountry, selectedUsState, companyName, registrationNumber, isLoading) {
        if (
            shouldAutoRunSearchFromExpectedDetails &&
            !hasAutoRunSearch &&
            !isLoading &&
            isCountryLockedByExpectedDetails &&
            selectedUsState == expectedUsRegion &&
            companyName == assertedCompanyName &&
            registrationNumber == assertedRegistrationNumber &&
            canSearch
        ) {
            // Set before the call so the recompositions it triggers cannot start a second search.
            hasAutoRunSearch = true
            // A delegated var cannot be smart-cast, so the country is read once more into a local.
            val country = selectedCountry ?: return@LaunchedEffect
            coordinator.searchCompany(
                buildSearchCountryCode(country.alpha2Code, selectedUsState),
                companyName.trim(),
                registrationNumber.trim(),
            )
        }
    }

    // The country code is null when nothing is selected. The first element of the returned pair is
    // the string resource used for the label.
    val numberTerms = KybCountryDocumentNames.searchNumberTerms(selectedCountry?.alpha2Code)
    val numberLabel = stringResource(numberTerms.first)

    ScreenContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeManager.background)
            .padding(horizontal = 20.dp),
    ) {
        // State holders rather than plain values are passed, so the content reads and writes the
        // same state that the effects here observe.
        with(
            CompanySearchScreen4(
                currentStep, totalSteps, onClose, isUsCountry, isRegistrationNumberShown, numberTerms, !isLoading,
                keyboardController, focusManager, isCountryLockedByExpectedDetails, selectedCountryState, isLoadingState,
                showCountryModal, isUsRegionLockedByExpectedDetails, selectedUsStateState, showStateModal, companyNameState,
                numberLabel, registrationNumberState, errorMessage, coordinator, scope, canSearch,
            ),
        ) { invoke() }
    }

    if (showCountryModal.value) {
        CountrySelectionModal(
            countries,
            selectedCountry,
            selectedCountry,
            { country ->
                selectedCountry = country
                // A manual pick clears the automatic flag, so later geolocation results no longer
                // replace it.
                isCountryAutomatic = false
                if (!isUSCountry(country.alpha2Code)) {
                    selectedUsState = ""
                }
                // The country modal closes itself on selection.
                showCountryModal.value = false
            },
            { showCountryModal.value = false },
        )
    }

    if (showStateModal.value) {
        // Selecting a state only writes its code. The visibility flag is cleared through
        // onDismiss.
        UsStateSelectionModal(
            selectedStateCode = selectedUsState,
            onStateSelected = { state: UsState ->
                selectedUsState = state.code
            },
            onDismiss = { showStateModal.value = false },
        )
    }
}

/**
 * Single-line field whose Done key calls onDone. The label doubles as the semantics content
 * description, so it is announced even while the visible label is hidden.
 */
@Composable
internal fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    onDone: () -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = label },
        enabled = enabled,
        textStyle = FlowType.lede.copy(color = FlowColors.current.heading),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        cursorBrush = SolidColor(ThemeManager.button1),
        decorationBox = { innerTextField ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .border(1.dp, FlowColors.current.lineStrong, RoundedCornerShape(12.dp))
                    .background(FlowColors.current.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Label sits above the text once there is input, otherwise it acts as placeholder.
                if (value.isNotEmpty()) {
                    Text(
                        text = label,
                        color = FlowColors.current.textSubtle,
                        style = FlowType.small,
                    )
                }
                // The Box layers the placeholder and the editable text in the same spot, so the
                // placeholder shows exactly where typing begins.
                Box {
                    if (value.isEmpty()) {
                        Text(
                            text = label,
                            color = FlowColors.current.textSubtle,
                            style = FlowType.lede,
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}
