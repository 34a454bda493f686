/*
 * Runs a company search through the coordinator for a known, non-null country, building the search
 * code from its alpha-2 code and the selected US state.
 */
package me.didit.sdk.features.kyb.ui

import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.UsState
import me.didit.sdk.features.kyb.buildSearchCountryCode
import me.didit.sdk.models.Country

/**
 * Suspendable helper that runs a company search with the trimmed form values.
 */
internal suspend fun searchCompanyAction(
    coordinator: KybCoordinator,
    country: Country,
    selectedUsState: () -> UsState?,
    companyName: () -> String,
    registrationNumber: () -> String,
) {
    // Both text values are trimmed here, so surrounding spaces never reach the search.
    coordinator.searchCompany(
        countryCode = buildSearchCountryCode(country.alpha2Code, selectedUsState()),
        companyName = companyName().trim(),
        registrationNumber = registrationNumber().trim(),
    )
}
