/*
 * Holds an ASN.1 object identifier as dotted text and encodes it through BouncyCastle. getEncoded
 * returns only the content bytes, without the tag and length header. Equality compares the text,
 * and toString returns it.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class ObjectIdentifier extends Asn1Element {

    public String oid;

    /**
     * this() runs first, so the element is tagged Asn1Tag.OID before the text is set.
     */
    public ObjectIdentifier(String oid) {
        this();
        this.oid = oid;
    }

    public ObjectIdentifier() {
        super(Asn1Tag.OID);
    }

    @Override
    public String getOid() {
        return this.oid;
    }

    @Override
    public byte[] getEncoded() {
        try {
            byte[] encoded = new ASN1ObjectIdentifier(this.oid).getEncoded();
            // Strips the two-byte tag and length header
            byte[] contents = new byte[encoded.length - 2];
            System.arraycopy(encoded, 2, contents, 0, encoded.length - 2);
            return contents;
        } catch (IOException e) {
            // An IOException is reported through Failures and null is returned, so callers must
            // handle a null result.
            Failures.reportError(e.getMessage());
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the oid text, not any state held by Asn1Element.
        return (other instanceof ObjectIdentifier) && this.oid.equals(((ObjectIdentifier) other).oid);
    }

    @Override
    public String toString() {
        return this.oid;
    }
}
