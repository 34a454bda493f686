package me.didit.sdk.features.signature;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * The fields a document can ask for.
 */
public enum SignatureFieldType {
    /**
     * The wire string is kept apart from the constant name, so renaming a constant leaves it
     * unchanged. FULL_NAME and DATE_SIGNED use snake case.
     */
    SIGNATURE("signature"),
    INITIALS("initials"),
    FULL_NAME("full_name"),
    DATE_SIGNED("date_signed"),
    TEXT("text"),
    DATE("date"),
    CHECKBOX("checkbox"),
    EMAIL("email"),
    DATA("data");

    private final String wire;

    SignatureFieldType(String wire) {
        this.wire = wire;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWire() {
        return this.wire;
    }

    /** Whether this field is a drawn mark: a signature or initials. */
    public final boolean isMark() {
        // Only SIGNATURE and INITIALS count as marks. Every other type returns false.
        return this == SIGNATURE || this == INITIALS;
    }
}
