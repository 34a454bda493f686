package me.didit.sdk.features.bank;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

/** A reasoned rejection of the submitted fields, from the backend's 400 body. */
public enum BankAccountProblem {
    /**
     * Each wire string must equal the backend's reason code exactly, because matching is done on
     * these strings.
     */
    REQUIRED("required"), LENGTH("length"), CHARSET("charset"), CHECKSUM("checksum"),
    COUNTRY_MISMATCH("country_mismatch"), FORMAT("format"), REJECTED("rejected");

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    /** The backend's own wire codes. */
    private final String wire;

    BankAccountProblem(String wire) {
        this.wire = wire;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getWire() {
        return wire;
    }
}
