/*
 * Maps any exception from a JPKI read onto the NfcError the session reports. The checks run in a
 * fixed order: the JpkiCardException subclasses first, then IOException as a lost tag. Anything
 * else becomes a ReaderError carrying the exception's message.
 */
package me.didit.sdk.features.nfc.jpki;

import java.io.IOException;

import me.didit.sdk.features.nfc.models.NfcError;

public final class JpkiReaderKt {

    /** The session error that reports this exception. */
    public static final NfcError toNfcError(Exception exception) {
        if (exception instanceof JpkiCardException.WrongPin) {
            return new NfcError.JpkiWrongPin(((JpkiCardException.WrongPin) exception).getCertificate(), ((JpkiCardException.WrongPin) exception).getTriesLeft());
        }
        if (exception instanceof JpkiCardException.PinLastTry) {
            return new NfcError.JpkiPinLastTry(((JpkiCardException.PinLastTry) exception).getCertificate());
        }
        if (exception instanceof JpkiCardException.PinLocked) {
            return new NfcError.JpkiPinLocked(((JpkiCardException.PinLocked) exception).getCertificate());
        }
        if (exception instanceof JpkiCardException.NotJpkiCard) {
            return NfcError.JpkiWrongCard.INSTANCE;
        }
        if (exception instanceof JpkiCardException.CardError) {
            // The CardError's status word is dropped here, and every card error reports as a data
            // read failure.
            return NfcError.DataReadFailed.INSTANCE;
        }
        // An IOException, as JpkiTransport.transceive may throw, reports as a lost tag rather than
        // a card refusal.
        if (exception instanceof IOException) {
            return NfcError.TagLost.INSTANCE;
        }
        String message = exception.getMessage();
        // A null message falls back to a fixed text, so ReaderError always receives a string.
        return new NfcError.ReaderError(message != null ? message : "JPKI read failed");
    }
}
