/*
 * Two motion kinds, SPIN and SCAN, with all entries available through getEntries.
 */
package me.didit.sdk.ui.components;

import unnamed.nj6;
import unnamed.th1;

public enum ArtMotion {
    SPIN,
    SCAN;

    private static final th1 $ENTRIES = nj6.b(values());

    public static th1 getEntries() {
        return $ENTRIES;
    }
}
