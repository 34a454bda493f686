/*
 * Names the two capture paths that can produce the uploaded frame, each with the string getWire
 * returns; getEntries gives the entries cached once from values().
 */
package me.didit.sdk.features.face.capture;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

/** Which capture path produced the uploaded frame, with its wire spelling. */

public enum CaptureMethod {
    CANVAS("canvas"),
    IMAGE_CAPTURE("imageCapture");

    private static final EnumEntries<CaptureMethod> entries = EnumSupport.entriesOf(values());

    @NotNull
    private final String wire;

    CaptureMethod(String wire) {
        this.wire = wire;
    }

    @NotNull
    public static EnumEntries<CaptureMethod> getEntries() {
        return entries;
    }

    @NotNull
    public final String getWire() {
        return wire;
    }
}
