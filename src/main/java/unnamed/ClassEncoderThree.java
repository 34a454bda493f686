/*
 * Singleton encoder whose class initialization registers two tagged SecondaryModel handlers, with
 * tags 1 and 2, in the default secondary mode.
 */
package unnamed;

public final class ClassEncoderThree implements ClassEncoder {
    public static final ClassEncoderThree INSTANCE = new ClassEncoderThree();

    static {
        // These two registrations run once, when the class is first initialized, after INSTANCE
        // has been created.
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(1, SecondaryEncodingMode.DEFAULT)));
        Encoders.build(Encoders.taggedSecondary(SecondaryModel.class, new SecondaryEncodingHandler(2, SecondaryEncodingMode.DEFAULT)));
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
