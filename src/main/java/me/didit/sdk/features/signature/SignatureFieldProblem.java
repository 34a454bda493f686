/*
 * Names the nine reasons a signature field is not ready; getEntries returns one object built from
 * values() when the class loads.
 */
package me.didit.sdk.features.signature;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/** Why a field is not ready. */
public enum SignatureFieldProblem {
    REQUIRED,
    TOO_LONG,
    TOO_SHORT,
    PATTERN,
    DATE_RANGE,
    TYPED_TEXT,
    IMAGE,
    REFUSED,
    CONNECTION;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
