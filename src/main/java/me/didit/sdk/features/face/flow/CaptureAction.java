package me.didit.sdk.features.face.flow;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * What to do with a capture after a check.
 */
public enum CaptureAction {

    /** The check passed — upload. */
    UPLOAD("upload"),

    /** Failed but retakes remain — retake. */
    RETAKE("retake"),

    /** Failed and no retakes remain — upload anyway. */
    UPLOAD_AT_LIMIT("upload_at_limit");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Lowercase string written under "action" by CaptureCheck.toDetails, so renaming it changes
     * the audit entries.
     */
    private final String value;

    CaptureAction(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
