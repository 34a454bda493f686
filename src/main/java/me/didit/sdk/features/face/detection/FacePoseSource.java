/*
 * Tags a pose reading as coming from a model or from keypoints; each constant carries a lowercase
 * string value, and getEntries() returns a holder built once from values().
 */
package me.didit.sdk.features.face.detection;

import unnamed.nj6;
import unnamed.th1;

// Source of a face pose reading.
public enum FacePoseSource {
    MODEL("model"),
    KEYPOINTS("keypoints");

    private final String value;
    private static final th1 ENTRIES = nj6.b(values());

    FacePoseSource(String value) {
        this.value = value;
    }

    public static th1 getEntries() {
        return ENTRIES;
    }

    public final String getValue() { return value; }
}
