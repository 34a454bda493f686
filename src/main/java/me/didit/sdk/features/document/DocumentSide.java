/*
 * Distinguishes the front and back of a document, with a static cached entries list returned by
 * getEntries.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum DocumentSide {
    FRONT,
    BACK;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
