/*
 * Exposes one shared encoder and, when the class loads, registers three secondary encoding
 * handlers for SecondaryModel, numbered 1 to 3, each in DEFAULT mode.
 */
package unnamed;

public final class SecondaryModelEncoder implements ClassEncoder {
    public static final SecondaryModelEncoder INSTANCE = new SecondaryModelEncoder();

    @Override
    public final void encode(Object model, Object context) {
        if (model == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // INSTANCE is already set when this block runs, since static initializers run in textual
        // order.
        Encoders.register(Encoders.secondaryEntry(SecondaryModel.class, new SecondaryEncodingHandler(1, SecondaryEncodingMode.DEFAULT)));
        Encoders.register(Encoders.secondaryEntry(SecondaryModel.class, new SecondaryEncodingHandler(2, SecondaryEncodingMode.DEFAULT)));
        Encoders.register(Encoders.secondaryEntry(SecondaryModel.class, new SecondaryEncodingHandler(3, SecondaryEncodingMode.DEFAULT)));
    }
}
