/*
 * Exposes one shared encoder and, when the class loads, registers seven encoding handlers for
 * EncodedModel, numbered 1 to 7, each in DEFAULT mode.
 */
package unnamed;

public final class EncodedModelEncoder implements ClassEncoder {
    public static final EncodedModelEncoder INSTANCE = new EncodedModelEncoder();

    @Override
    public final void encode(Object model, Object context) {
        if (model == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // INSTANCE is set before this block runs because static initializers run in textual order.
        // The block runs once per class load, and the handlers are registered in numeric order, 1
        // through 7.
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(4, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(5, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(6, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.entry(EncodedModel.class, new EncodingHandler(7, EncodingMode.DEFAULT)));
    }
}
