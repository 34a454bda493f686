/*
 * Enumerates the three action styles PRIMARY, SECONDARY and GHOST, and exposes them through a th1
 * built once from values().
 */
package me.didit.sdk.ui.components;

import unnamed.nj6;
import unnamed.th1;

public enum ProblemActionStyle {
    PRIMARY,
    SECONDARY,
    GHOST;

    private static final th1 $ENTRIES = nj6.b(values());

    public static th1 getEntries() { return $ENTRIES; }
}
