/*
 * A package-private set of seven glyph names; the constant list is built once from values() and
 * returned by getEntries.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

enum Glyph {
    CHECK,
    CROSS,
    CLOCK,
    BANG,
    ASK,
    PAUSE,
    LOCK;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
