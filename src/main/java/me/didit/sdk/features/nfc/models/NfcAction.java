/*
 * Enumerates the actions the NFC flow can offer; getEntries returns one EnumEntries list built
 * once from values().
 */
package me.didit.sdk.features.nfc.models;

import unnamed.EnumEntries;
import unnamed.EnumEntryFactory;

public enum NfcAction {
    RETRY,
    READ,
    SKIP,
    CONTINUE_WITHOUT,
    CONTACT,
    OPEN_SETTINGS;

    private static final EnumEntries ENTRIES = EnumEntryFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
