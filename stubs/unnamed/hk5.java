// Stands for com.google.firebase.encoders.proto.Protobuf.IntEncoding under its obfuscated name.
package unnamed;

public enum hk5 {
    DEFAULT, SIGNED, FIXED
}
