/*
 * Enumerates the kinds of session events, from creation and completion through clicks, uploads,
 * failures and logs. Each constant's value string equals its name and is returned by getValue.
 */
package me.didit.sdk.models;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum SessionEventType {
    SESSION_CREATED("SESSION_CREATED"),
    SESSION_COMPLETED("SESSION_COMPLETED"),
    LINK_OPENED("LINK_OPENED"),
    FORM_SUBMITTED("FORM_SUBMITTED"),
    BUTTON_CLICKED("BUTTON_CLICKED"),
    FILE_UPLOADED("FILE_UPLOADED"),
    ATTEMPT_FAILED("ATTEMPT_FAILED"),
    STEP_RENDERED("STEP_RENDERED"),
    NOTE_ADDED("NOTE_ADDED"),
    MANUAL_REVIEW_STARTED("MANUAL_REVIEW_STARTED"),
    LOG("LOG");

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final String value;

    SessionEventType(String value) {
        this.value = value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
