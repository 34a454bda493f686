package me.didit.sdk.features.nfc.models;

import unnamed.EnumEntries;
import unnamed.EnumEntryFactory;

/**
 * Vertical position of the NFC antenna on the phone body.
 */
public enum NfcAntennaPosition {
    TOP,
    MIDDLE,
    BOTTOM;

    /**
     * Built once from values(), so every getEntries call returns this same object.
     */
    private static final EnumEntries ENTRIES = EnumEntryFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
