package me.didit.sdk.features.nfc.jpki;

import java.io.IOException;

/** One APDU exchange with an open card. */
public interface JpkiTransport {
    byte[] transceive(byte[] command) throws IOException;
}
