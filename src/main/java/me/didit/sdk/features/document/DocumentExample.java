/*
 * Names three photo-quality examples, BLUR, CUT and GLARE, with their entries cached once in a
 * static list.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum DocumentExample {
    BLUR,
    CUT,
    GLARE;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
