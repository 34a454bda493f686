/*
 * Bundles a read's challenge with each certificate's PIN bytes, storing the map and its arrays
 * exactly as passed in. wipe hands every stored PIN array to am.q.
 */
package me.didit.sdk.features.nfc.jpki;

import java.util.Map;

import unnamed.am;

/** What one JPKI read needs: the challenge and each certificate's PIN bytes. */
public final class JpkiReadRequest {

    private final String challenge;
    private final Map<JpkiCertificate, byte[]> pins;

    public JpkiReadRequest(String challenge, Map<JpkiCertificate, byte[]> pins) {
        this.challenge = challenge;
        this.pins = pins;
    }

    public final String getChallenge() {
        return this.challenge;
    }

    public final Map<JpkiCertificate, byte[]> getPins() {
        return this.pins;
    }

    /**
     * Iterates over the map's values, so each certificate's PIN array is passed on, while the
     * map's keys stay in place.
     */
    public final void wipe() {
        for (byte[] pin : this.pins.values()) {
            am.q(pin);
        }
    }
}
