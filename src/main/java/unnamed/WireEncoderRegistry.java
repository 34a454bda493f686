/*
 * Registers four property encoders for EncodedModel, with handler ids 1 to 4 in DEFAULT mode, and
 * offers one shared ClassEncoder through INSTANCE.
 */
package unnamed;

public final class WireEncoderRegistry implements ClassEncoder {
    public static final WireEncoderRegistry INSTANCE = new WireEncoderRegistry();

    static {
        // These registrations run once, when the class is initialised, after INSTANCE has been
        // created.
        Encoders.register(Encoders.property(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.property(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.property(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
        Encoders.register(Encoders.property(EncodedModel.class, new EncodingHandler(4, EncodingMode.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object encoderContext) {
        // encode never returns normally: a null obj raises NullPointerException through throw
        // null, and any other value raises ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
