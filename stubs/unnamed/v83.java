// Stands for com.google.firebase.encoders.ObjectEncoderContext under its obfuscated name.
package unnamed;

public interface v83 {
}
