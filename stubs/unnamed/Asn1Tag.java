// Stands for the ASN.1 universal tags an Asn1Element carries (here OBJECT IDENTIFIER).
package unnamed;

public enum Asn1Tag {
    OID
}
