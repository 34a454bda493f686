/*
 * Lists the four selfie intro modes. getEntries returns an entries list built once from values()
 * when the class loads.
 */
package me.didit.sdk.features.face.ui;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum SelfieIntroMode {
    SELFIE,
    FLASHING,
    AGE,
    MATCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
