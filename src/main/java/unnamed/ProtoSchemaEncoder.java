/*
 * Singleton ClassEncoder; class loading builds two EncodedModel property descriptors, numbered 1
 * and 2 with EncodingMode.DEFAULT, and discards the built results.
 */
package unnamed;

public final class ProtoSchemaEncoder implements ClassEncoder {
    public static final ProtoSchemaEncoder INSTANCE = new ProtoSchemaEncoder();

    static {
        Encoders.build(Encoders.property(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.property(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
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
