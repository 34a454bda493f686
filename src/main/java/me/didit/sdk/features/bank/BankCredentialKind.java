package me.didit.sdk.features.bank;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

/** The shape of what a credential field asks for; unknown kinds do not parse. */
public enum BankCredentialKind {
    /**
     * A field whose kind matches none of these wire codes fails to parse, and that rejects the
     * whole descriptor.
     */
    TEXT("text"), PASSWORD("password"), CHOICE("choice"), OTP("otp");

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    /** The backend's own wire codes. */
    private final String wire;

    BankCredentialKind(String wire) {
        this.wire = wire;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getWire() {
        return wire;
    }
}
