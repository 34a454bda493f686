/*
 * Exposes a single encoder instance created when the class initializes; the same static block also
 * builds a field descriptor named clientMetrics through FieldDescriptors.of.
 */
package unnamed;

public final class ClientMetricsEncoder implements ClassEncoder {
    public static final ClientMetricsEncoder instance;

    static {
        ClientMetricsEncoder clientMetricsEncoder = new ClientMetricsEncoder();
        instance = clientMetricsEncoder;
        FieldDescriptors.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
