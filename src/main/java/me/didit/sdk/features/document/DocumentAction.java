/*
 * Enumerates six follow-up actions during document capture: retrying, photographing either side,
 * uploading, choosing another document and changing country.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum DocumentAction {
    TRY_AGAIN,
    PHOTOGRAPH_BACK,
    PHOTOGRAPH_FRONT,
    UPLOAD_INSTEAD,
    CHOOSE_ANOTHER,
    CHANGE_COUNTRY;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
