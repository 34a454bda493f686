package me.didit.sdk.features.signature;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/** Why a page could not be brought up. */
public enum SignatureFailure {
    CONNECTION,
    SERVER,
    EXPIRED;

    /**
     * Built once from values(), so entries follow declaration order, and reordering constants
     * changes their positions.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
