package com.eltaro.cloudmining.start;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import java.io.IOException;

import me.didit.chip.Chip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * IsoDep on this device: what the reader sends reaches the chip held to the antenna (see the start's
 * chip step), which answers it; with no chip there the tag is lost.
 */
@Implements(IsoDep.class)
public class ChipIsoDep extends ShadowIsoDep {
    /** The chip held to the phone, or null. */
    public static volatile Chip held;

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        Chip chip = held;
        if (chip == null) {
            throw new TagLostException();
        }
        return chip.transceive(data);
    }
}
