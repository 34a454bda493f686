/*
 * Singleton ClassEncoder for EncodedModel. Its class initializer registers two handlers, numbered
 * 1 and 2 in default mode, through Encoders.
 */
package unnamed;

public final class TwoFieldModelEncoder implements ClassEncoder {
    public static final TwoFieldModelEncoder INSTANCE = new TwoFieldModelEncoder();

    static {
        // Runs once, when the class is first initialized, after INSTANCE has been created, because
        // static code executes in textual order.
        Encoders.registerEncoder(Encoders.bindHandler(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.registerEncoder(Encoders.bindHandler(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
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
