/*
 * Gives each JPKI failure its own subclass, so callers can branch by type. Each subclass carries
 * the data the error mapping needs: the status word for card errors, the certificate for PIN
 * failures and the tries left for a wrong PIN. The constructor is private, so only the classes
 * nested here can extend it. toNfcError in JpkiReaderKt turns each subclass into a session error.
 */
package me.didit.sdk.features.nfc.jpki;

import unnamed.HashCombiner;

/**
 * Why a JPKI card-reading step failed, kept apart from transport I/O so a wrong
 * PIN can be told apart from a lost connection.
 */
public abstract class JpkiCardException extends Exception {

    private JpkiCardException(String message) {
        super(message);
    }

    public static final class NotJpkiCard extends JpkiCardException {
        public NotJpkiCard() {
            super("No JPKI applet on this card");
        }
    }

    /** `operation` names the failed step, `statusWord` its status word. */
    public static final class CardError extends JpkiCardException {
        private final int statusWord;

        public CardError(String operation, int statusWord) {
            // The status word prints as four upper-case hex digits. For example, 27266 becomes
            // SW=6A82.
            super(String.format(operation + " failed: SW=%04X", statusWord));
            this.statusWord = statusWord;
        }

        public final int getStatusWord() {
            return this.statusWord;
        }
    }

    public static final class WrongPin extends JpkiCardException {
        private final JpkiCertificate certificate;
        private final int triesLeft;

        public WrongPin(JpkiCertificate certificate, int triesLeft) {
            // With USER_AUTHENTICATION and 2 tries left, the message reads "Wrong
            // user_authentication PIN, 2 tries left".
            super("Wrong " + certificate.getApiName() + " PIN, " + triesLeft + " tries left");
            this.certificate = certificate;
            this.triesLeft = triesLeft;
        }

        public final JpkiCertificate getCertificate() {
            return this.certificate;
        }

        public final int getTriesLeft() {
            return this.triesLeft;
        }
    }

    /**
     * Per its message, this marks a PIN that has one try left and was therefore not sent to the
     * card.
     */
    public static final class PinLastTry extends JpkiCardException {
        private final JpkiCertificate certificate;

        public PinLastTry(JpkiCertificate certificate) {
            super(HashCombiner.concat(certificate.getApiName(), " PIN has one try left, not sent"));
            this.certificate = certificate;
        }

        public final JpkiCertificate getCertificate() {
            return this.certificate;
        }
    }

    public static final class PinLocked extends JpkiCardException {
        private final JpkiCertificate certificate;

        public PinLocked(JpkiCertificate certificate) {
            super(HashCombiner.concat(certificate.getApiName(), " PIN is locked"));
            this.certificate = certificate;
        }

        public final JpkiCertificate getCertificate() {
            return this.certificate;
        }
    }
}
