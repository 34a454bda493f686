package me.didit.sdk.features.signature;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/** Why the sign step could not be carried out. */
public enum SignatureSignIssue {
    NAME,
    OFFLINE,
    UNAVAILABLE;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
