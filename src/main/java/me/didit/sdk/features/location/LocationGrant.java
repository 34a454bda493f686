/*
 * Three grant levels, each carrying a permission string; NONE carries null, so callers of
 * getPermission must handle a null result.
 */
package me.didit.sdk.features.location;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum LocationGrant {
    PRECISE("granted_precise"),
    APPROXIMATE("granted_approximate"),
    NONE(null);

    /**
     * Built once from values(), so it lists PRECISE, APPROXIMATE and NONE in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String permission;

    LocationGrant(String permission) {
        this.permission = permission;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getPermission() {
        return permission;
    }
}
