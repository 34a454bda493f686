// Stands for the ASN.1 element base ObjectIdentifier extends (unidentified; the NFC side's ASN.1
// types): its tag, its object identifier and its encoded contents.
package unnamed;

public abstract class Asn1Element {
    public final Asn1Tag tag;

    public Asn1Element(Asn1Tag tag) {
        this.tag = tag;
    }

    public abstract String getOid();

    public abstract byte[] getEncoded();
}
