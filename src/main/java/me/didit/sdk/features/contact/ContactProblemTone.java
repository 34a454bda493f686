/*
 * Names the three tones a contact problem can be shown in, and caches its entries for getEntries.
 */
package me.didit.sdk.features.contact;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum ContactProblemTone {
    WARNING,
    NEUTRAL,
    CAMERA;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
