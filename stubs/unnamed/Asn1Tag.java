// Stands for the ASN.1 universal tags an Asn1Element carries (OBJECT IDENTIFIER is 6).
package unnamed;

public enum Asn1Tag {
    OID(6);

    public final int number;

    Asn1Tag(int number) {
        this.number = number;
    }
}
