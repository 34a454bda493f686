/*
 * Three progress states of a flow check; the entry list is built once from values() for
 * getEntries.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum FlowCheckState {
    DONE,
    RUNNING,
    WAITING;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
