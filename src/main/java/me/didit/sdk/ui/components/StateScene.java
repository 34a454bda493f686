/*
 * Enumerates sixteen named screen states, from APPROVED and DECLINED through bank, signing and NFC
 * cases. The entries list is built once from values() and shared by every getEntries call.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum StateScene {
    APPROVED,
    DECLINED,
    IN_REVIEW,
    EXPIRED,
    ERROR,
    PROCESSING,
    READING_DOCUMENT,
    CONSENT_DECLINED,
    BANK_NAME_MISMATCH,
    BANK_ACCOUNT_CLOSED,
    BANK_NO_HOLDER,
    BANK_CANCELLED,
    BANK_CONTINUED,
    SIGN_DECLINED,
    NFC_CARD,
    NFC_PASSPORT;

    private static final EnumEntries<StateScene> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StateScene> getEntries() {
        return $ENTRIES;
    }
}
