// Stands for com.google.firebase.encoders.proto.Protobuf.IntEncoding.
package unnamed;

public enum EncodingMode {
    DEFAULT, SIGNED, FIXED
}
