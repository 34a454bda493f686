/*
 * Four kinds of flow button; the entry list is built once from values() and returned by
 * getEntries.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum FlowButtonKind {
    PRIMARY,
    SECONDARY,
    QUIET,
    LINK;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
