package me.didit.sdk.features.face.detection;

import unnamed.nj6;
import unnamed.th1;

// Outcome of one frame against grace state: advance the counter, sit in grace, or reset.
public enum GateAction {
    /**
     * ADVANCE counts a frame, GRACE holds the run, and RESET clears it in FaceGate.
     */
    ADVANCE,
    GRACE,
    RESET;

    private static final th1 ENTRIES = nj6.b(values());

    public static th1 getEntries() {
        return ENTRIES;
    }
}
