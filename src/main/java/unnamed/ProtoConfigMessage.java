/*
 * Protocol-buffer-lite message whose generic operations all run through dispatch by number. It
 * reports or records its initialization status, supplies its schema, builds new instances and a
 * factory, and returns a default instance that is registered once at class load.
 */
package unnamed;

public final class ProtoConfigMessage extends ProtoLiteBase implements ProtoDispatcher {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(ProtoConfigMessage.class, defaultInstance);
    }

    /**
     * Starts at 2, a value dispatch never writes; the default branch of dispatch stores 0 for a
     * null argument and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;
    private ProtoHeader header;
    private ProtoMessage2 fieldList;
    private int flags;
    private ProtoFieldList emptyList;
    private ProtoFieldList unknownFields;
    private int version;
    private int reserved;
    private ExtensionMessage extensions;

    public ProtoConfigMessage() {
        this.flags = 17;
        ProtoFieldList emptyList = ProtoCollections.EMPTY;
        this.emptyList = emptyList;
        // Both list fields start as the same shared empty list.
        this.unknownFields = emptyList;
    }

    @Override
    public final Object dispatch(int method, ProtoLiteBase arg) {
        // Operation numbers start at 1, so operation 1 is case 0; operation 2 has no case and,
        // like any unlisted number, takes the default branch.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", ConfigEnumType.verifier, "", ConfigEntry.class, "", "", "", "", "", ConfigItem.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoFactory(DEFAULT_INSTANCE, (byte) 14);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg == null ? (byte)0 : (byte)1;
                return null;
        }
    }
}
