/*
 * Five failure outcomes for the investigator flow, from UNAVAILABLE to FAILED, with a cached
 * entries list exposed by getEntries.
 */
package me.didit.sdk.features.investigator;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum InvestigatorFailure {
    UNAVAILABLE,
    REJECTED,
    INVALID_TEXT,
    INVALID_PHOTO,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
