/*
 * Enumerates the screens of the business-verification flow. getEntries returns an entries
 * collection built once from values() at class initialization.
 */
package me.didit.sdk.features.kyb;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum KybScreen {
    SEARCH,
    RESULTS,
    CONFIRMATION,
    MANUAL_ENTRY,
    PROCESSING,
    DOCUMENTS,
    KEY_PEOPLE_CONFIRMATION,
    SENDING_LINKS,
    ASSOCIATED_PARTIES;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
