/*
 * Names the two outcomes of cropping a still frame to the face, each paired with a lowercase
 * string that getValue returns.
 */
package me.didit.sdk.features.face.flow;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * Outcome of cropping a still frame to the face.
 */
public enum FaceCropResult {
    CROPPED("cropped"),
    NO_FACE("no_face");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    FaceCropResult(String value) {
        this.value = value;
    }

    /**
     * Returns one shared list built once from values(), in declaration order.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
