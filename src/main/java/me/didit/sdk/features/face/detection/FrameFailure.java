package me.didit.sdk.features.face.detection;

import unnamed.nj6;
import unnamed.th1;

// Where a frame failed: in detection or while reading the frame.
public enum FrameFailure {
    DETECT,
    FRAME_READ;

    /**
     * ENTRIES wraps values() and is built once at class load.
     */
    private static final th1 ENTRIES = nj6.b(values());

    public static th1 getEntries() {
        return ENTRIES;
    }
}
