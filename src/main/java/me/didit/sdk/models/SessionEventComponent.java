/*
 * Names the UI components a session event can refer to. Each constant carries a PascalCase string
 * from getValue that can differ from the constant name, for example NFC_READER returns NFCReader.
 */
package me.didit.sdk.models;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum SessionEventComponent {
    PRIMARY_BUTTON("PrimaryButton"),
    SECONDARY_BUTTON("SecondaryButton"),
    DOCUMENT_SELECTOR("DocumentSelector"),
    DOCUMENT_UPLOAD_INPUT("DocumentUploadInput"),
    DOCUMENT_CAMERA("DocumentCamera"),
    INPUT_COUNTRY_SEARCH("InputCountrySearch"),
    SELECT_CODE_METHOD("SelectCodeMethod"),
    TAKE_PHOTO_BUTTON("TakePhotoButton"),
    FACE_CAMERA("FaceCamera"),
    BACK_BUTTON("BackButton"),
    POA_UPLOAD_INPUT("PoaUploadInput"),
    NFC_READER("NFCReader"),
    OFFLINE_NOTICE("OfflineNotice");

    /**
     * Built once from values() when the class initializes, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final String value;

    SessionEventComponent(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
