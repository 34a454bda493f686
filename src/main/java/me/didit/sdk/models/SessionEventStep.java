/*
 * Lists the verification steps a session event can be tagged with, covering login, document
 * capture and upload, phone and email codes, face liveness, NFC, proof of address, KYC and the
 * questionnaire. Each constant's value string equals its constant name, unlike
 * SessionEventComponent.
 */
package me.didit.sdk.models;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum SessionEventStep {
    /**
     * Keep the value identical to the constant name when adding a step, because nothing here
     * derives one from the other and a typo would make getValue and name() disagree.
     */
    INITIAL_LOGIN_PAGE("INITIAL_LOGIN_PAGE"),
    DOCUMENT_UPLOAD("DOCUMENT_UPLOAD"),
    DOCUMENT_POA_UPLOAD("DOCUMENT_POA_UPLOAD"),
    DOCUMENT_UPLOAD_FRONT("DOCUMENT_UPLOAD_FRONT"),
    DOCUMENT_UPLOAD_BACK("DOCUMENT_UPLOAD_BACK"),
    DOCUMENT_CAPTURE_FRONT("DOCUMENT_CAPTURE_FRONT"),
    DOCUMENT_CAPTURE_BACK("DOCUMENT_CAPTURE_BACK"),
    DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY("DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY"),
    DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY_POA("DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY_POA"),
    DOCUMENT_QUALITY_CHECK("DOCUMENT_QUALITY_CHECK"),
    PHONE_SELECT_CODE_METHOD("PHONE_SELECT_CODE_METHOD"),
    PHONE_VERIFY_CODE("PHONE_VERIFY_CODE"),
    PHONE_ENTER_CODE("PHONE_ENTER_CODE"),
    EMAIL_ENTER_CODE("EMAIL_ENTER_CODE"),
    EMAIL_VERIFY_CODE("EMAIL_VERIFY_CODE"),
    FACE_INTRO("FACE_INTRO"),
    FACE_ACTIVE_LIVENESS("FACE_ACTIVE_LIVENESS"),
    FACE_PASSIVE_LIVENESS("FACE_PASSIVE_LIVENESS"),
    NFC_INTRO("NFC_INTRO"),
    NFC_SCAN("NFC_SCAN"),
    NFC_UPLOAD("NFC_UPLOAD"),
    POA_INTRO("POA_INTRO"),
    POA_UPLOAD_DOCUMENT("POA_UPLOAD_DOCUMENT"),
    POA_SELECT_DOCUMENT_AND_COUNTRY("POA_SELECT_DOCUMENT_AND_COUNTRY"),
    POA_UPLOAD("POA_UPLOAD"),
    START_KYC("START_KYC"),
    KYC_LIST("KYC_LIST"),
    QUESTIONNAIRE_VIEW("QUESTIONNAIRE_VIEW"),
    CONNECTIVITY_CHECK("CONNECTIVITY_CHECK");

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    /**
     * Set once per constant in the constructor and never reassigned.
     */
    private final String value;

    SessionEventStep(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
