/*
 * Chooses the countries to offer. The registry-enabled list is used when it has at least one
 * entry; otherwise the accepted-countries list is used. An empty list is returned when the step
 * data or the accepted list is missing. An empty registry list falls through to the accepted list
 * just as a null one does.
 */
package me.didit.sdk.features.kyb;

import java.util.List;

import me.didit.sdk.models.session.SessionStepData;

import unnamed.EmptyLists;

public final class KybRegistryCountriesKt {
    public static final List<String> resolveKybCountryOptions(SessionStepData sessionStepData) {
        List<String> kybRegistryEnabledCountries;
        if (sessionStepData == null) {
            kybRegistryEnabledCountries = null;
        } else {
            kybRegistryEnabledCountries = sessionStepData.getKybRegistryEnabledCountries();
        }
        if (kybRegistryEnabledCountries != null && !kybRegistryEnabledCountries.isEmpty()) {
            return kybRegistryEnabledCountries;
        }
        if (sessionStepData == null) {
            return EmptyLists.INSTANCE;
        }

        List<String> kybAcceptedCountries = sessionStepData.getKybAcceptedCountries();
        if (kybAcceptedCountries == null) {
            kybAcceptedCountries = EmptyLists.INSTANCE;
        }
        return kybAcceptedCountries;
    }
}
