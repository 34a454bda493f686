/*
 * Two constants, AS_ENCODED and SRGB, exposed through entries cached in declaration order; unlike
 * the sibling enums they carry no wire string.
 */
package me.didit.sdk.features.face.capture;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumSupport;

public enum DecodeColor {
    AS_ENCODED,
    SRGB;

    private static final EnumEntries<DecodeColor> entries = EnumSupport.entriesOf(values());

    @NotNull
    public static EnumEntries<DecodeColor> getEntries() {
        return entries;
    }
}
