// Stands for the Protobuf.IntEncoding that goes with wm5 (obfuscated).
package unnamed;

public enum um5 {
    DEFAULT, SIGNED, FIXED
}
