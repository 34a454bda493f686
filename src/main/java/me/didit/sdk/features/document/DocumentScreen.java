/*
 * Lists the nine screens of the document step: consent, selection, preparation, scanning and
 * quality checks for each side, and uploading either side.
 */
package me.didit.sdk.features.document;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum DocumentScreen {
    CONSENT,
    SELECT,
    GET_READY,
    FRONT_SCAN,
    FRONT_QUALITY_CHECK,
    BACK_SCAN,
    BACK_QUALITY_CHECK,
    UPLOAD_FRONT,
    UPLOAD_BACK;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
