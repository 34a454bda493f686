/*
 * Three reasons acceptPhotos rejects a photo: an unlisted MIME type, a size over the byte limit,
 * or the count cap already reached.
 */
package me.didit.sdk.features.investigator;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum PhotoError {
    TYPE,
    SIZE,
    COUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
