/*
 * When the class initializes, it registers three encoding handlers for EncodedModel. encode itself
 * throws whether or not the object is null.
 */
package unnamed;

public final class EncoderRegistrar implements ClassEncoder {

    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    @Override
    public void encode(Object obj, Object encoder) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The three handlers differ only in their first argument (1, 2 and 3), and all three use
        // EncodingMode.DEFAULT.
        Encoders.register(Encoders.describe(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.describe(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.describe(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
    }
}
