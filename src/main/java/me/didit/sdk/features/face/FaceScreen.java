/*
 * Lists the three face flow screens in declaration order, and getEntries returns the entries list
 * built once from values().
 */
package me.didit.sdk.features.face;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum FaceScreen {
    CONSENT,
    INTRO,
    CAPTURE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
