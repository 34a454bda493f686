/*
 * Lists the NFC read phases in declared order; getEntries returns one EnumEntries list built once
 * from values().
 */
package me.didit.sdk.features.nfc.models;

import unnamed.EnumEntries;
import unnamed.EnumEntryFactory;

/**
 * Lifecycle phase of the NFC document read.
 */
public enum NfcReadPhase {
    WAITING,
    AUTHENTICATING,
    READING,
    SUCCESS,
    ERROR;

    private static final EnumEntries ENTRIES = EnumEntryFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
