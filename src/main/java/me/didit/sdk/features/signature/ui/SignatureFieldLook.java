/*
 * Lists five display states for a signature field. entries holds nj6.b applied to values(), built
 * once and returned by getEntries.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.nj6;
import unnamed.th1;

public enum SignatureFieldLook {
    EMPTY,
    ACTIVE,
    ERROR,
    FILLED,
    PREFILLED;

    private static final th1 entries = nj6.b(values());

    public static th1 getEntries() {
        return entries;
    }
}
