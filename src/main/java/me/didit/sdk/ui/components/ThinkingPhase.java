/*
 * Three phases, IN, HOLD and OUT, visible only within this package, with a cached entries list.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

enum ThinkingPhase {
    IN,
    HOLD,
    OUT;

    private static final EnumEntries<ThinkingPhase> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThinkingPhase> getEntries() {
        return $ENTRIES;
    }
}
