/*
 * Singleton encoder that, when its class initializes, registers five tagged SecondaryModel
 * handlers with tags 1 through 5 in the default secondary mode.
 */
package unnamed;

public final class ClassEncoderTwo implements ClassEncoder {
    /**
     * Created before the static block runs, because static fields and blocks execute from top to
     * bottom.
     */
    public static final ClassEncoderTwo INSTANCE = new ClassEncoderTwo();

    static {
        // Each call wraps SecondaryModel with a handler numbered in sequence and passes the result
        // of Encoders.taggedSecondary to Encoders.build.
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(1, SecondaryEncodingMode.DEFAULT)));
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(2, SecondaryEncodingMode.DEFAULT)));
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(3, SecondaryEncodingMode.DEFAULT)));
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(4, SecondaryEncodingMode.DEFAULT)));
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(5, SecondaryEncodingMode.DEFAULT)));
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
