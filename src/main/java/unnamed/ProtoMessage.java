/*
 * A generated-style protobuf-lite message whose dispatch method answers runtime requests by
 * number. The requests cover initialization state, schema info, a new instance, a parser factory
 * and the shared default instance. The private fields carry message data that the runtime reaches
 * through the schema objects; the shown class has no accessors. The static block creates the
 * default instance and registers it with ProtoLiteBase.
 */
package unnamed;

public final class ProtoMessage extends ProtoLiteBase implements ProtoDispatcher {

    private int bitField0_;
    private int bitField1_;
    private int intField1_;
    private int intField2_;
    private int intField3_;
    private ProtoList repeatedInt_ = ProtoLists.EMPTY;
    /**
     * Starts at -1, while every other int field starts at 0.
     */
    private int enumField_ = -1;
    private String stringField1_ = "";
    private ProtoIntList repeatedEnum_ = ProtoIntLists.EMPTY;
    private String stringField2_ = "";
    private NestedMessage nested_;
    private static final ProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object dispatchMethod(int methodToInvoke, ProtoLiteBase arg) {
        // Subtracting 1 maps request 1 to case 0, 3 to case 2 and 6 to case 5. Request 2 (case 1)
        // and any number outside 1 to 6 fall to the default case and return null.
        switch (methodToInvoke - 1) {
            case 0:
                // Reports the message as initialized with byte 1.
                return (byte) 1;
            case 2:
                // Entries are read by position together with the schema string passed below, so
                // inserting or reordering one changes the meaning of every later position.
                Object[] objects = {
                        "",
                        "",
                        ProtoDefaults.firstEnumVerifier,
                        "",
                        RepeatedEntry.class,
                        "",
                        "",
                        "",
                        "",
                        ProtoDefaults.secondEnumVerifier,
                        "",
                        ProtoDefaults.thirdEnumVerifier,
                        "",
                        "",
                        "",
                        ProtoDefaults.fourthEnumVerifier
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                // Parser factory built on the shared default instance.
                return new ProtoFactory(DEFAULT_INSTANCE, (byte) 24);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, and dispatch cases 2, 4 and 5 rely on
        // it being non-null.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefault(ProtoMessage.class, defaultInstance);
    }
}
