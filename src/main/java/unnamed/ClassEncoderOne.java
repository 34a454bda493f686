/*
 * Singleton encoder whose class initialization registers six tagged EncodedModel handlers, with
 * tags 1 through 6, all in the default encoding mode.
 */
package unnamed;

public final class ClassEncoderOne implements ClassEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the
     * registrations in the static block below run.
     */
    public static final ClassEncoderOne INSTANCE = new ClassEncoderOne();

    static {
        // Each call passes the result of Encoders.tagged to Encoders.build. The six calls run once
        // per class load, for example on the first access to INSTANCE.
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(4, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(5, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.tagged(EncodedModel.class, new EncodingHandler(6, EncodingMode.DEFAULT)));
    }

    @Override // unnamed.ClassEncoder
    public final void encode(Object model, Object enc) {
        if (model == null) {
            EncoderContext emitter = (EncoderContext) enc;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
