/*
 * Pairs each handwriting font the server may name with the font resource used on the device:
 * getWire gives the name to match against server values, and getResource gives the id to load.
 */
package me.didit.sdk.features.signature;

import me.didit.sdk.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * The handwriting fonts the server may ask for.
 */
public enum SignatureFont {
    CAVEAT("caveat", R.font.signature_caveat),
    DANCING("dancing", R.font.signature_dancing),
    DELAFIELD("delafield", R.font.signature_delafield);

    private final String wire;
    private final int resource;

    SignatureFont(String wire, int resource) {
        this.wire = wire;
        this.resource = resource;
    }

    /**
     * Built once from values(), so every getEntries call returns the same object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getResource() {
        return this.resource;
    }

    public final String getWire() {
        return this.wire;
    }
}
