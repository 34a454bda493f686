/*
 * Declares three enum constants and exposes them through an entries list that is built once from
 * values() when the class loads.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntries;
import unnamed.EnumEntryFactory;

public enum CameraCard {
    ACCESS_NEEDED,
    NO_CAMERA,
    BUSY;

    private static final EnumEntries $ENTRIES = EnumEntryFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
