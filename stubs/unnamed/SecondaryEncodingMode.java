// Stands for com.google.firebase.encoders.proto.Protobuf.IntEncoding as the SecondaryModel
// annotation names it.
package unnamed;

public enum SecondaryEncodingMode {
    DEFAULT, SIGNED, FIXED
}
