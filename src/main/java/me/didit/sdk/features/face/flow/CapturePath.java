package me.didit.sdk.features.face.flow;

import me.didit.sdk.features.face.detection.FaceDetectorEngine;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * Which path a still capture came from.
 */
public enum CapturePath {

    /** The frame came from auto-detection. */
    AUTO,

    /** The frame came from the manual fallback. */
    MANUAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Which still-capture path the given detector maps to. */
        public static CapturePath of(FaceDetectorEngine detector) {
            // A null detector means no auto-detection is running, so the still is treated as
            // coming from the manual fallback.
            return detector != null ? AUTO : MANUAL;
        }

        private Companion() {}
    }
}
