/*
 * Lists the two camera lenses, front and back, with a cached list of entries for iteration.
 */
package me.didit.sdk;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum CameraLens {
    FRONT,
    BACK;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
