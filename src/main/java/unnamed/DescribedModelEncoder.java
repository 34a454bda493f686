/*
 * Singleton ClassEncoder whose static initializer registers three EncodedModel descriptions, with
 * handlers 1, 2 and 3 in the default mode, when the class is first initialized.
 */
package unnamed;

public final class DescribedModelEncoder implements ClassEncoder {
    public static final DescribedModelEncoder INSTANCE;

    static {
        DescribedModelEncoder encodedModelEncoder = new DescribedModelEncoder();
        INSTANCE = encodedModelEncoder;
        Encoders.register(Encoders.describeEncoded(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.describeEncoded(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.describeEncoded(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
    }

    @Override // unnamed.ClassEncoder
    public final void encode(Object o, Object o1) {
        // encode writes nothing. A null value ends in throw null, a NullPointerException, and any
        // other value ends in ClassCastException.
        if (o == null) {
            EncoderContext encoderContext = (EncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
