@file:JvmName("KybCoordinatorJoin")

package me.didit.sdk.features.kyb.ui

import kotlinx.coroutines.flow.StateFlow
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.models.Country
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.models.kyb.KybDocumentUploadResponse
import me.didit.sdk.models.kyb.KybFieldsConfig
import me.didit.sdk.models.session.SessionStepData

// The KYB screens read the coordinator in two forms (properties in some files, getters in others);
// these hand each form on to what KybCoordinator declares.

internal val KybCoordinator.sessionStepData: SessionStepData?
    get() = getSessionStepData()

internal val KybCoordinator.fieldsConfig: KybFieldsConfig
    get() = getFieldsConfig()

internal fun KybCoordinator.getAcceptedCountries(): List<String> = acceptedCountries

internal fun KybCoordinator.getSelectedCompany(): StateFlow<KybCompanySearchResult?> = selectedCompany

/** A search from the search screen: the country (with the US state, when one is chosen) and the typed terms. */
internal suspend fun KybCoordinator.searchCompanies(country: Country, usState: String?, companyName: String, registrationNumber: String) =
    searchCompany(buildSearchCountryCode(country.alpha2Code, usState), companyName, registrationNumber)

internal suspend fun KybCoordinator.onUploadResponse(answer: KybDocumentUploadResponse) = onUploadResponse(this, answer)

/** The documents overview's Continue: re-reads the step and leaves the documents once the session has moved on. */
internal suspend fun KybCoordinator.onCompleted() = refreshDocumentsStep()
