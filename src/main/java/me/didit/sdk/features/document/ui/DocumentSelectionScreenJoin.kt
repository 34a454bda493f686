package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep

// Join for unnamed.DispatchingLambda: DocumentSelectionScreen's document-type choice as a function
// (the screen calls it too).

/**
 * Logs the choice (with the country, when one is selected) and hands the type and the country
 * selected at click time to the coordinator.
 */
internal fun onDocumentTypeSelected(
    coordinator: DocumentCoordinator,
    selectedCountryState: MutableState<Country?>,
    type: DocumentType,
): Any {
    EventService.buttonClicked(
        SessionEventComponent.PRIMARY_BUTTON,
        SessionEventStep.DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY,
        type.apiString,
        buildMap {
            put("document_type", type.apiString)
            // country_code is left out of the event when no country is selected.
            selectedCountryState.value?.code?.let { put("country_code", it) }
        },
    )
    // This reads the selected country at click time, not at composition time.
    coordinator.didSelectDocument(type, selectedCountryState.value?.code)
    return Unit
}
