/*
 * Coarse file categories returned by VfFile.getKind (PDF, IMAGE or OTHER), with a cached entries
 * list.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum VfFileKind {
    PDF,
    IMAGE,
    OTHER;

    private static final EnumEntries<VfFileKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VfFileKind> getEntries() {
        return $ENTRIES;
    }
}
