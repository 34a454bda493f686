package me.didit.sdk.features.face.camera;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * The outcome of a still capture. FAILED distinguishes a capture that did not deliver a usable result
 * from an UNAVAILABLE camera.
 */
public enum StillOutcome {
    /**
     * Declaration order fixes ordinal() and the order returned by getEntries().
     */
    TAKEN, FAILED, UNAVAILABLE, ERROR;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());
}
