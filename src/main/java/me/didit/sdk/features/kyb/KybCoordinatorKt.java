/*
 * Holds a three-character minimum for company-name searches and decides whether a failed search
 * should fall back to manual entry. Only an ApiException whose error code is one of the two
 * registry codes qualifies.
 */
package me.didit.sdk.features.kyb;

import me.didit.sdk.core.network.ApiException;

import unnamed.CollectionUtils;
import unnamed.SetFactory;

public final class KybCoordinatorKt {
    public static final int KYB_COMPANY_NAME_MINIMUM_SEARCH_LENGTH = 3;

    public static final boolean kybSearchFailureFallsBackToManualEntry(Throwable throwable) {
        // Any other throwable, or null, leaves errorCode null, which is not in the set, so the
        // result is false.
        ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
        String errorCode;
        if (apiException == null) {
            errorCode = null;
        } else {
            errorCode = apiException.getErrorCode();
        }
        return CollectionUtils.contains(SetFactory.setOf(
                "kyb_registry_provider_unavailable", 
                "kyb_registry_country_unsupported"), 
                errorCode);
    }
}
