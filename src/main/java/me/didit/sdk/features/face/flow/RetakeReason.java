package me.didit.sdk.features.face.flow;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * Why framing went back to detection for a retake.
 */
public enum RetakeReason {

    /** No usable face yet (e.g. lost tracking). */
    NO_FACE,

    /** The frame's pose/size check failed. */
    POSE,

    /** The frame's quality check failed. */
    QUALITY;

    /**
     * Passed to CaptureEffects.retake. POSE and QUALITY follow a failed check, while NO_FACE has
     * no check behind it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
