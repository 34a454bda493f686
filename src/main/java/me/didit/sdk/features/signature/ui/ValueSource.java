/*
 * Package-private enum of five value sources, DATE through SESSION, with an entry list built once
 * from values().
 */
package me.didit.sdk.features.signature.ui;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

enum ValueSource {
    DATE,
    ID,
    CONTACT,
    COMPANY,
    SESSION;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
