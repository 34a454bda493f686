/*
 * Singleton ClassEncoder that registers one SecondaryModel description (handler 1, default mode)
 * during static initialization. Its encode always throws: NullPointerException for a null value
 * and ClassCastException otherwise.
 */
package unnamed;

public final class DescribedSecondaryEncoder implements ClassEncoder {
    public static final DescribedSecondaryEncoder INSTANCE;

    static {
        DescribedSecondaryEncoder secondaryModelEncoder = new DescribedSecondaryEncoder();
        INSTANCE = secondaryModelEncoder;
        Encoders.register(Encoders.describeSecondary(SecondaryModel.class, new SecondaryEncodingHandler(1, SecondaryEncodingMode.DEFAULT)));
    }

    @Override // unnamed.ClassEncoder
    public final void encode(Object o, Object o1) {
        if (o == null) {
            EncoderContext encoderContext = (EncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
