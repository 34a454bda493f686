/*
 * Singleton encoder whose encode never completes normally: a null object throws
 * NullPointerException through throw null, and anything else throws a ClassCastException.
 */
package unnamed;

public final class EventEncoder implements ClassEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    @Override
    public final void encode(Object o, Object o2) {
        if (o == null) {
            EncoderContext encoderContext = (EncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // On class load this registers two field-tag encoders, numbered 1 and 2, both with the
        // DEFAULT secondary mode.
        Encoders.register(
                Encoders.encoderFor(
                        ProtoFieldTag.class,
                        new SecondaryEncodingHandler(1, SecondaryEncodingMode.DEFAULT)));
        Encoders.register(
                Encoders.encoderFor(
                        ProtoFieldTag.class,
                        new SecondaryEncodingHandler(2, SecondaryEncodingMode.DEFAULT)));
    }
}
