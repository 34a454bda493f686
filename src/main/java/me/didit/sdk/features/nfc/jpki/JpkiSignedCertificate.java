/*
 * Holds one certificate read off the card: which JPKI certificate it is, its DER bytes and a
 * signature. Both arrays are stored as passed in and returned without copying.
 */
package me.didit.sdk.features.nfc.jpki;

/** A certificate as the card returned it, with a signature. */
public final class JpkiSignedCertificate {

    private final JpkiCertificate certificate;
    private final byte[] der;
    private final byte[] signature;

    public JpkiSignedCertificate(JpkiCertificate certificate, byte[] der, byte[] signature) {
        this.certificate = certificate;
        this.der = der;
        this.signature = signature;
    }

    public final JpkiCertificate getCertificate() {
        return this.certificate;
    }

    public final byte[] getDer() {
        return this.der;
    }

    public final byte[] getSignature() {
        return this.signature;
    }
}
