/*
 * Lists the reasons a contact entry can be rejected: three for phone numbers and five for email
 * addresses. Its entries are cached once in a static list.
 */
package me.didit.sdk.features.contact;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum ContactFieldError {
    PHONE_INCOMPLETE,
    PHONE_VOIP,
    PHONE_TEMPORARY,
    EMAIL_INVALID,
    EMAIL_WORK_ONLY,
    EMAIL_TEMPORARY,
    EMAIL_BOUNCES,
    EMAIL_BREACHED;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
