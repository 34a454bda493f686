/*
 * Two form error kinds, MISSING and SEND, with a cached entries list returned by getEntries.
 */
package me.didit.sdk.features.investigator;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum FormError {
    MISSING,
    SEND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
