/*
 * Five tones for a flow mark; the entry list is built once from values() and shared through
 * getEntries.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum FlowMarkTone {
    OK,
    BAD,
    REVIEW,
    INFO,
    NEUTRAL;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
