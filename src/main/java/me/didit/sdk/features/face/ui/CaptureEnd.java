/*
 * Defines four capture outcome constants, and getEntries returns an entries object built once from
 * values() when the enum class loads.
 */
package me.didit.sdk.features.face.ui;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum CaptureEnd {
    DECIDED,
    NO_PHOTO_RESUME,
    NO_PHOTO_CAMERA_ISSUE,
    FAILED;

    /**
     * Built in the static initializer, so each getEntries call returns this same object instead of
     * copying the values() array again.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
