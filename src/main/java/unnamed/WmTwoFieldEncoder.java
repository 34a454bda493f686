/*
 * Singleton class encoder that registers two annotated default-mode handlers for EncodedModel,
 * with tags 1 and 2, when the class loads; its encode method always throws.
 */
package unnamed;

public final class WmTwoFieldEncoder implements ClassEncoder {
    /**
     * Assigned before the static block registers the handlers, because static initializers run in
     * textual order.
     */
    public static final WmTwoFieldEncoder INSTANCE = new WmTwoFieldEncoder();

    static {
        Class<EncodedModel> tag1Class = EncodedModel.class;
        EncodingMode tag1Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag1Class, new EncodingHandler(1, tag1Mode)));
        Class<EncodedModel> tag2Class = EncodedModel.class;
        EncodingMode tag2Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag2Class, new EncodingHandler(2, tag2Mode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // No value type is accepted: null fails with a null throw, anything else with a cast error
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
