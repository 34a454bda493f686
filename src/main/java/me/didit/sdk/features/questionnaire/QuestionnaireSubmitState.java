/*
 * Enumerates four questionnaire submit states and caches their entries once from values(), which
 * getEntries returns on every call.
 */
package me.didit.sdk.features.questionnaire;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

public enum QuestionnaireSubmitState {
    IDLE,
    CHECKING,
    NOT_RECEIVED,
    UNAVAILABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
