/*
 * Immutable state for suggesting a registry result while the user types company details by hand.
 * Each transition returns a new instance. offer looks up the first registry match but withholds it
 * when its response id equals the declined id. decline clears the candidate and remembers that id,
 * and formChanged clears both.
 */
package me.didit.sdk.features.kyb;

import java.util.List;

import me.didit.sdk.models.kyb.KybCompanySearchResult;

import unnamed.BitmapIdentityChecker;

public final class KybManualEntryMatch {
    public static final int $stable = 0;
    private final KybCompanySearchResult candidate;
    private final String declinedId;

    public KybManualEntryMatch() {
        this((KybCompanySearchResult) null, (String) null);
    }

    private KybManualEntryMatch(KybCompanySearchResult candidate, String str) {
        this.candidate = candidate;
        this.declinedId = str;
    }

    public final KybCompanySearchResult getCandidate() {
        return this.candidate;
    }

    public final KybManualEntryMatch decline(String id) {
        return new KybManualEntryMatch((KybCompanySearchResult) null, id);
    }

    public final KybManualEntryMatch formChanged() {
        return new KybManualEntryMatch((KybCompanySearchResult) null, (String) null);
    }

    public final KybManualEntryMatch offer(String name, String registrationNumber, List<KybCompanySearchResult> results) {
        name.getClass();
        registrationNumber.getClass();
        results.getClass();
        KybCompanySearchResult firstMatch = KybRegistryCandidateMatch.INSTANCE.firstMatch(name, registrationNumber, results);
        // The declined id is carried into the new state, so the same company is not offered again
        // until formChanged resets it.
        if (firstMatch != null && BitmapIdentityChecker.areEqual(firstMatch.getKybResponseId(), this.declinedId)) {
            firstMatch = null;
        }
        return new KybManualEntryMatch(firstMatch, this.declinedId);
    }
}
