/*
 * Singleton ClassEncoder for EncodedModel. Its class initializer registers three handlers,
 * numbered 1 to 3 in default mode, each bound to EncodedModel through Encoders.
 */
package unnamed;

public final class ThreeFieldModelEncoder implements ClassEncoder {
    public static final ThreeFieldModelEncoder INSTANCE = new ThreeFieldModelEncoder();

    static {
        // Runs after INSTANCE is assigned, because static initializers execute in textual order,
        // and it runs only once, when the class is first initialized.
        Encoders.registerEncoder(Encoders.bindHandler(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.registerEncoder(Encoders.bindHandler(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.registerEncoder(Encoders.bindHandler(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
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
