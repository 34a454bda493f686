/*
 * Lists the reasons the canvas capture path can report, each paired with the lowercase string
 * returned by getWire; getEntries returns the entries cached once from values() in declaration
 * order.
 */
package me.didit.sdk.features.face.capture;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

/** Reason reported for the canvas capture path, with its wire spelling. */

public enum CanvasReason {
    UNAVAILABLE("unavailable"),
    FAILED("failed"),
    DARK("dark"),
    ERROR("error");

    private static final EnumEntries<CanvasReason> entries = EnumSupport.entriesOf(values());

    @NotNull
    private final String wire;

    CanvasReason(String wire) {
        this.wire = wire;
    }

    @NotNull
    public static EnumEntries<CanvasReason> getEntries() {
        return entries;
    }

    @NotNull
    public final String getWire() {
        return wire;
    }
}
