/*
 * Lists the two screens of the NFC flow: an intro and a JPKI PIN entry.
 */
package me.didit.sdk.features.nfc;

public enum NfcScreen {
    INTRO,
    JPKI_PIN
}
