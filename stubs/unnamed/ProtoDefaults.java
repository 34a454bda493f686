// Stands for the generated messages' enum verifiers (com.google.protobuf.Internal.EnumVerifier
// instances), which their schema objects name.
package unnamed;

public final class ProtoDefaults {
    public static final Object defaultValue = new Object();
    public static final Object firstEnumVerifier = new Object();
    public static final Object secondEnumVerifier = new Object();
    public static final Object thirdEnumVerifier = new Object();
    public static final Object fourthEnumVerifier = new Object();

    private ProtoDefaults() {
    }
}
