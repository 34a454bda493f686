package me.didit.sdk.features.document.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep

// Join for unnamed.DispatchingLambda: DocumentSelectionScreen's document-type choice as a function.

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
            selectedCountryState.value?.code?.let { put("country_code", it) }
        },
    )
    coordinator.didSelectDocument(type, selectedCountryState.value?.code)
    return Unit
}
