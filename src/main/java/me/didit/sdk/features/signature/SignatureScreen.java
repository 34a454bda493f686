/*
 * Lists the eleven screens the signature flow can show, from loading to its end states; getEntries
 * returns one object built from values().
 */
package me.didit.sdk.features.signature;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/** The screen being shown. */
public enum SignatureScreen {
    LOADING,
    INTRO,
    REVIEW,
    SUMMARY,
    CODE,
    SIGNING,
    SIGNED,
    DECLINED,
    FAILED,
    EXPIRED,
    CHANGED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
