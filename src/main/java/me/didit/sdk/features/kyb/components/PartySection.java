/*
 * Lists three party sections (UBO, shareholder and representative) and caches them as entries
 * built from values().
 */
package me.didit.sdk.features.kyb.components;

import unnamed.EnumEntries;
import unnamed.EnumEntriesHelper;

public enum PartySection {
    UBO,
    SHAREHOLDER,
    REPRESENTATIVE;

    private static final EnumEntries entries = EnumEntriesHelper.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
