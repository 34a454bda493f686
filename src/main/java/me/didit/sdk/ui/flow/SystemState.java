/*
 * Lists six system-level states (errors, load failure, offline, unavailable step or feature,
 * expiry), with getEntries returning the list built once.
 */
package me.didit.sdk.ui.flow;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

public enum SystemState {
    OUR_ERROR,
    COULD_NOT_LOAD,
    OFFLINE,
    STEP_NOT_AVAILABLE,
    NOT_AVAILABLE,
    EXPIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
