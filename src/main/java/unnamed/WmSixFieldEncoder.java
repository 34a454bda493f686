/*
 * Class encoder singleton whose static block registers six annotated encoding handlers for
 * EncodedModel, with tags 1 through 6, all in default mode. Registration happens once, when the
 * class loads. The encode method accepts no value and always throws.
 */
package unnamed;

public final class WmSixFieldEncoder implements ClassEncoder {
    /**
     * Assigned before the static block runs, because static initializers run in textual order.
     */
    public static final WmSixFieldEncoder INSTANCE = new WmSixFieldEncoder();

    static {
        Class<EncodedModel> tag1Class = EncodedModel.class;
        EncodingMode tag1Mode = EncodingMode.DEFAULT;
        // Each registration wraps a new handler; the six blocks differ only in their tag number.
        Encoders.register(Encoders.annotated(tag1Class, new EncodingHandler(1, tag1Mode)));
        Class<EncodedModel> tag2Class = EncodedModel.class;
        EncodingMode tag2Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag2Class, new EncodingHandler(2, tag2Mode)));
        Class<EncodedModel> tag3Class = EncodedModel.class;
        EncodingMode tag3Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag3Class, new EncodingHandler(3, tag3Mode)));
        Class<EncodedModel> tag4Class = EncodedModel.class;
        EncodingMode tag4Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag4Class, new EncodingHandler(4, tag4Mode)));
        Class<EncodedModel> tag5Class = EncodedModel.class;
        EncodingMode tag5Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag5Class, new EncodingHandler(5, tag5Mode)));
        Class<EncodedModel> tag6Class = EncodedModel.class;
        EncodingMode tag6Mode = EncodingMode.DEFAULT;
        Encoders.register(Encoders.annotated(tag6Class, new EncodingHandler(6, tag6Mode)));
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
