package me.didit.sdk.features.face.models;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * The face-framing phase during camera capture.
 */
public enum FaceFramingState {

    /** No face detected yet: the user is asked to position their head. */
    SEARCHING,

    /** A face is visible but not yet the right distance or centred. */
    ADJUST,

    /** A good frame is being held for capture. */
    CAPTURING,

    /** The frame is captured. */
    SUCCESS;

    /**
     * Several FaceInstruction values share ADJUST, while SEARCHING, CAPTURING and SUCCESS each
     * back only one or two instructions.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
