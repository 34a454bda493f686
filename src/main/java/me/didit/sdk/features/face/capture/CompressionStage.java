/*
 * Names the four compression stages that can yield a capture's final bytes, each paired with the
 * lowercase string from getWire; getEntries returns the entries cached once in declaration order,
 * initial through fallback.
 */
package me.didit.sdk.features.face.capture;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

/** Compression stage that produced the capture's final bytes, with its wire spelling. */

public enum CompressionStage {
    INITIAL("initial"),
    SHRINK("shrink"),
    TOPUP("topup"),
    FALLBACK("fallback");

    @NonNls
    private static final EnumEntries<CompressionStage> entries = EnumSupport.entriesOf(values());

    @NotNull
    private final String wire;

    CompressionStage(String wire) {
        this.wire = wire;
    }

    @NonNls
    @NotNull
    public static EnumEntries<CompressionStage> getEntries() {
        return entries;
    }

    @NotNull
    public final String getWire() {
        return wire;
    }
}
