// Stands for a generated enum's verifier (com.google.protobuf.Internal.EnumVerifier) that
// ProtoConfigMessage's schema names.
package unnamed;

public final class ConfigEnumType {
    public static final Object verifier = new Object();

    private ConfigEnumType() {
    }
}
