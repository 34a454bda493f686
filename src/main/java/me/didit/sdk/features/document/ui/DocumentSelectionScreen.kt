/*
 * Shows the document-selection step: it settles which country's documents apply, then shows either
 * the ID-methods flow or a choose-ID screen for that country. The country comes from the first
 * source that fits, in this order: the session's expected country, the geolocated country, the
 * only selectable country, or the first selectable country. A later geolocation result can replace
 * a provisional pick. The selected country drives everything derived below: the allowed document
 * types, the ID-method entry and whether non-document methods show. The country picker can open on
 * start, from a change-country action, or from the coordinator's signal.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.features.document.DocumentCountrySelection
import me.didit.sdk.features.document.components.ChooseIdScreen
import me.didit.sdk.features.document.components.ChooseWallet
import me.didit.sdk.features.document.components.CountrySelectionModal
import me.didit.sdk.features.document.components.IssuedInCard
import me.didit.sdk.features.idmethods.IdMethodsModel
import me.didit.sdk.features.idmethods.ui.IdMethodsStepView
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.ProblemAction
import me.didit.sdk.ui.components.ProblemActionStyle
import me.didit.sdk.ui.components.ProblemScreen
import me.didit.sdk.ui.components.ProblemTone
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.StepScreen
import me.didit.sdk.ui.components.problemToneColors
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

@Composable
fun DocumentSelectionScreen(
    coordinator: DocumentCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the session data read on first composition stays in use even if
    // DiditSdk.sessionStepData changes later.
    val sessionData = remember { DiditSdk.sessionStepData }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Country state — display country is the selected country.
    val preselectedCountryState = remember { mutableStateOf<Country?>(null) }
    // Every derived value below is keyed on this state (document types, entry, showIdMethods), so
    // changing it recomputes them all.
    val selectedCountryState = remember { mutableStateOf<Country?>(null) }
    var showCountryModal by remember { mutableStateOf(false) }
    var hasInitializedCountry by remember { mutableStateOf(false) }
    // True when the country came from geolocation or the first-country fallback. A user pick in
    // the picker clears it.
    var isCountryProvisional by remember { mutableStateOf(false) }
    // True only for the first-country fallback; it feeds opensPickerOnStart and pinnedInPicker.
    var isDefaultCountry by remember { mutableStateOf(false) }
    // Keeps the start-up picker from reopening when the keys of its LaunchedEffect change later,
    // for example after a geolocation upgrade clears isDefaultCountry.
    var hasOpenedCountryPickerOnStart by remember { mutableStateOf(false) }

    // Geolocation for country detection
    val detectedCountry by GeolocationManager.detectedCountry.collectAsState()

    val selectableCountryValues = remember(sessionData) {
        DocumentCountrySelection.selectableCountries(sessionData)
    }
    // Stays empty while no country is selected; the when below still shows ChooseIdScreen in that
    // case, with a null country.
    val expectedDocumentTypeValues = remember(sessionData, selectedCountryState.value) {
        val countryCode = selectedCountryState.value?.code ?: return@remember emptyList()
        sessionData?.documentsAllowed?.enabledDocuments(
            countryCode,
            sessionData.expectedDocumentTypes,
        ) ?: emptyList()
    }
    // Gates every change-country callback and whether the coordinator's picker request opens
    // anything.
    val needsCountrySelection = DocumentCountrySelection.canChange(sessionData)
    val isSingleCountry = selectableCountryValues.size == 1
    val hasNoCountries = selectableCountryValues.isEmpty()

    // Initialize country selection
    LaunchedEffect(Unit) {
        // The flag is remembered, so this initialization runs at most once for the screen's
        // lifetime.
        if (hasInitializedCountry) return@LaunchedEffect
        hasInitializedCountry = true

        // Prefer pre-selected expected country from the session
        val expectedCode = sessionData?.countryExpected ?: sessionData?.country
        // countryExpected takes priority over country. The code counts only if Country.from parses
        // it and its code is in the selectable list; otherwise the geolocation step decides.
        expectedCode?.let { code ->
            Country.from(code)?.let { expectedCountry ->
                if (selectableCountryValues.any { it.code == expectedCountry.code }) {
                    preselectedCountryState.value = expectedCountry
                    selectedCountryState.value = expectedCountry
                }
            }
        }

        // If no expected country, use detected geolocation immediately for the selected country
        if (selectedCountryState.value == null) {
            // Reads the flow's current value rather than the collected state; if geolocation has
            // not resolved yet, the geoUpgrade effect handles it when it arrives.
            GeolocationManager.detectedCountry.value?.let { code ->
                val detected = Country.fromAlpha2(code)
                if (detected != null && selectableCountryValues.any { it.code == detected.code }) {
                    preselectedCountryState.value = detected
                    selectedCountryState.value = detected
                    isCountryProvisional = true
                }
            }
        }

        // With a single selectable country, select it.
        if (selectedCountryState.value == null && isSingleCountry) {
            // Checked before the fallback so a lone country is neither marked provisional nor
            // default, and preselectedCountryState is not set for it.
            selectedCountryState.value = selectableCountryValues.single()
        }

        // Fallback to first allowed country (provisional default visible and pinned)
        if (selectedCountryState.value == null && selectableCountryValues.isNotEmpty()) {
            // Example: selectable [X, Y], no expected code, no geolocation yet: X is selected and
            // pinned, with provisional and default both true, which can open the picker on start.
            val defaultCountry = selectableCountryValues.first()
            preselectedCountryState.value = defaultCountry
            selectedCountryState.value = defaultCountry
            isCountryProvisional = true
            isDefaultCountry = true
        }
    }

    // Upgrade a provisional country to the geolocated one once it is known.
    LaunchedEffect(detectedCountry) {
        // Reruns whenever detectedCountry changes. When geoUpgrade returns a country, that country
        // replaces both the pinned and the selected value, and the default flag is cleared.
        DocumentCountrySelection.geoUpgrade(
            isCountryProvisional,
            detectedCountry,
            selectableCountryValues,
        )?.let { upgraded ->
            preselectedCountryState.value = upgraded
            selectedCountryState.value = upgraded
            isDefaultCountry = false
        }
    }

    val entry = remember(selectedCountryState.value, sessionData) {
        IdMethodsModel.methodsForCountry(sessionData?.idVerificationMethods, selectedCountryState.value?.code)
    }
    val showIdMethods = remember(selectedCountryState.value, sessionData) {
        IdMethodsModel.hasNonDocumentMethod(sessionData?.idVerificationMethods, selectedCountryState.value?.code)
    }

    // Open the country picker once on start when the selection calls for it.
    LaunchedEffect(isDefaultCountry, needsCountrySelection, showIdMethods) {
        // opensPickerOnStart combines the default flag, whether the country can change, and
        // whether ID methods show.
        if (!hasOpenedCountryPickerOnStart &&
            DocumentCountrySelection.opensPickerOnStart(
                isDefaultCountry,
                needsCountrySelection,
                showIdMethods,
            )
        ) {
            hasOpenedCountryPickerOnStart = true
            showCountryModal = true
        }
    }

    val idMethods = coordinator.idMethods
    // Stop the ID-methods flow when this screen leaves the composition.
    DisposableEffect(idMethods) {
        // Calls stop on idMethods when the screen leaves composition, or before a new effect runs
        // if coordinator.idMethods changes.
        onDispose { idMethods.stop() }
    }

    // Observe the coordinator's change-country signal so the picker opens here too.
    val countrySheetRequested by coordinator.countrySheetRequested.collectAsState()
    // Runs when the flag changes. It opens the picker only if the country may change.
    LaunchedEffect(countrySheetRequested) {
        if (countrySheetRequested) {
            if (needsCountrySelection) {
                showCountryModal = true
            }
            // Acknowledged even when the picker cannot open, so the request does not stay pending.
            coordinator.countrySheetShown()
        }
    }

    // ID-methods flow when the selected country offers a non-document method; the choose-ID flow otherwise.
    val methodTitle = stringResource(R.string.doc_country_sheet_title)
    val selected = selectedCountryState.value
    if (showIdMethods && selected != null) {
        val countryCode = selected.code
        // Restarts whenever the entry, country, document types or changeability change. The
        // callbacks are reassigned before start so they capture the current countryCode.
        LaunchedEffect(entry, countryCode, expectedDocumentTypeValues, needsCountrySelection) {
            idMethods.onDocumentSelected = { type ->
                coordinator.didSelectDocument(type, countryCode)
            }
            idMethods.onResponse = { response -> coordinator.complete(response) }
            idMethods.onComplete = { step -> coordinator.complete(step) }
            idMethods.start(entry, countryCode, expectedDocumentTypeValues, needsCountrySelection)
        }

        // A null callback is passed when the country is fixed, so no change-country action is
        // offered.
        val onChangeCountry: (() -> Unit)? = if (needsCountrySelection) {
            { showCountryModal = true }
        } else {
            null
        }
        IdMethodsStepView(
            idMethods,
            countryCode,
            currentFeatureIndex,
            totalFeatures,
            onClose,
            onChangeCountry,
            onDismiss,
            modifier,
        )

        // Country picker modal
        if (showCountryModal) {
            // The arguments are the selectable countries, the current selection, the pinned entry,
            // the pick handler, the close handler, the title and a boolean flag.
            CountrySelectionModal(
                selectableCountryValues,
                selectedCountryState.value,
                DocumentCountrySelection.pinnedInPicker(
                    preselectedCountryState.value,
                    isDefaultCountry,
                ),
                { country: Country ->
                    preselectedCountryState.value = DocumentCountrySelection.pinnedInPicker(
                        preselectedCountryState.value,
                        isDefaultCountry,
                    )
                    // preselectedCountryState is set above from isDefaultCountry before that flag
                    // is cleared here; reversing the order would change what pinnedInPicker
                    // returns.
                    selectedCountryState.value = country
                    // Clearing this means later geolocation results reach geoUpgrade as
                    // non-provisional.
                    isCountryProvisional = false
                    isDefaultCountry = false
                },
                { showCountryModal = false },
                methodTitle,
                true,
            )
        }
        // Returning here keeps the choose-ID branch and its own picker from also composing.
        return
    }

    val header: @Composable () -> Unit = {
        FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, onClose = onClose)
    }
    val onChangeCountry: (() -> Unit)? = if (needsCountrySelection) {
        { showCountryModal = true }
    } else {
        null
    }

    val displayCountry = selectedCountryState.value
    when {
        // Branch order matters. With no selectable countries the not-set-up screen wins. A missing
        // country or any allowed type shows ChooseIdScreen. Example: a selected country whose
        // enabledDocuments returns an empty list reaches NothingAcceptedScreen.
        hasNoCountries -> NotSetUpScreen(header, onDismiss)
        // The wallet list is empty, the boolean flag is false, and the wallet and last callbacks
        // do nothing, so only document-type picks act.
        displayCountry == null || expectedDocumentTypeValues.isNotEmpty() -> ChooseIdScreen(
            header,
            displayCountry,
            onChangeCountry,
            expectedDocumentTypeValues,
            emptyList(),
            false,
            { type -> onDocumentTypeSelected(coordinator, selectedCountryState, type) },
            { _: ChooseWallet -> },
            {},
        )
        else -> NothingAcceptedScreen(header, displayCountry, onChangeCountry)
    }

    // Country picker modal
    if (showCountryModal) {
        // Same picker and pick handling as in the ID-methods branch, with the same ordering
        // between the pinned value and the default flag.
        CountrySelectionModal(
            selectableCountryValues,
            selectedCountryState.value,
            DocumentCountrySelection.pinnedInPicker(
                preselectedCountryState.value,
                isDefaultCountry,
            ),
            { country: Country ->
                preselectedCountryState.value = DocumentCountrySelection.pinnedInPicker(
                    preselectedCountryState.value,
                    isDefaultCountry,
                )
                selectedCountryState.value = country
                isCountryProvisional = false
                isDefaultCountry = false
            },
            { showCountryModal = false },
            methodTitle,
            true,
        )
    }
}

/**
 * In this file onContact is the screen's onDismiss, so the contact action leaves the flow.
 */
@Composable
fun NotSetUpScreen(header: @Composable () -> Unit, onContact: () -> Unit) {
    // A blank app name counts as absent, which selects the generic body and contact strings.
    val appName = ThemeManager.appName?.takeUnless { it.isBlank() }
    val title = stringResource(R.string.doc_not_set_up_title)
    val message = appName?.let { stringResource(R.string.doc_not_set_up_body, it) }
        ?: stringResource(R.string.doc_not_set_up_body_generic)
    val contactLabel = appName?.let { stringResource(R.string.signature_contact, it) }
        ?: stringResource(R.string.signature_contact_generic)
    ProblemScreen(
        title,
        message,
        listOf(
            ProblemAction(
                label = contactLabel,
                style = ProblemActionStyle.SECONDARY,
                onClick = onContact,
            ),
        ),
        header,
        { Icon(painter = painterResource(R.drawable.ic_vf_info), contentDescription = null) },
    )
}

/**
 * Tells the user the selected country has no accepted document, offering a country change when one
 * is possible.
 */
@Composable
fun NothingAcceptedScreen(header: @Composable () -> Unit, country: Country, onChangeCountry: (() -> Unit)?) {
    val appName = ThemeManager.appName
    // Same blank-name rule as NotSetUpScreen, written without takeUnless.
    val company = if (appName != null && !appName.isBlank()) appName else null
    // With no change-country callback, listOfNotNull gives StepScreen an empty action list.
    val action = onChangeCountry?.let {
        ProblemAction(
            label = stringResource(R.string.doc_change_country),
            style = ProblemActionStyle.PRIMARY,
            onClick = it,
        )
    }
    StepScreen(header, listOfNotNull(action)) {
        StepHead(stringResource(R.string.doc_choose_your_id), null)
        IssuedInCard(country, onChangeCountry)
        // The box takes the REVIEW tone's colors, chosen for the current dark-mode setting.
        val (backgroundColor, iconTint) = problemToneColors(ProblemTone.REVIEW, ThemeManager.isDark)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_vf_info),
                contentDescription = null,
                modifier = Modifier.padding(top = 1.dp).size(16.dp),
                tint = iconTint,
            )
            // Names the company and the country when an app name exists; otherwise uses the
            // generic text with the country name only.
            val message = company?.let { stringResource(R.string.doc_nothing_accepted, it, country.name) }
                ?: stringResource(R.string.doc_nothing_accepted_generic, country.name)
            Text(
                text = message,
                color = FlowColors.current.heading,
                style = FlowType.small,
            )
        }
    }
}
